package workers;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import disposables.Subscription;

import reactive.Scheduler;

/**
 * Worker backed by its own single-thread executor; tasks run one after another in the order given.
 * Disposing it stops the executor.
 */
public class ExecutorWorker extends Scheduler.Worker2
{
    public final ScheduledExecutorService executorService;

    public volatile boolean disposed;

    public ExecutorWorker(ThreadFactory threadFactory) {
        executorService = Executors.newScheduledThreadPool(1, threadFactory);
    }

    @Override
    public Subscription schedule(Runnable block, TimeUnit time) {
        if (disposed) {
            return new FutureSubscription(null);
        }
        return new FutureSubscription(executorService.submit(block));
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executorService.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    // Cancels a submitted task; with no task it is disposed from the start.
    static final class FutureSubscription implements Subscription
    {
        private final Future<?> future;

        FutureSubscription(Future<?> future) {
            this.future = future;
        }

        @Override
        public void dispose() {
            if (future != null) {
                future.cancel(true);
            }
        }

        @Override
        public boolean isDisposed() {
            return future == null || future.isDone();
        }
    }
}
