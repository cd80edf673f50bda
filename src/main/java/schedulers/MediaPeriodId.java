package schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import disposables.Subscription;

import reactive.Scheduler;

/**
 * Holds the scheduler that runs work on the Android main thread.
 */
public final class MediaPeriodId {
    public static final Scheduler scheduler = ConfigStore.instance;

    private MediaPeriodId() {
    }

    public static Scheduler getScheduler() {
        return scheduler;
    }

    /**
     * Builds the main-thread scheduler once, on first use.
     */
    public static final class ConfigStore {
        public static final Scheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    /**
     * Scheduler whose workers post their tasks to one Handler. Tasks of a worker run in the order
     * they were scheduled; disposing a worker drops the tasks it has not run yet.
     */
    static final class HandlerScheduler extends Scheduler {
        private final Handler handler;

        HandlerScheduler(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Worker2 createWorker() {
            return new HandlerWorker(handler);
        }
    }

    static final class HandlerWorker extends Scheduler.Worker2 {
        private final Handler handler;

        private volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Subscription schedule(Runnable block, TimeUnit time) {
            ScheduledTask task = new ScheduledTask(handler, block);
            if (disposed) {
                task.disposed = true;
                return task;
            }
            // The worker is the token, so dispose can remove every task it still holds.
            android.os.Message message = android.os.Message.obtain(handler, task);
            message.obj = this;
            handler.sendMessage(message);
            if (disposed) {
                handler.removeCallbacks(task);
                task.disposed = true;
            }
            return task;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    static final class ScheduledTask implements Runnable, Subscription {
        private final Handler handler;

        private final Runnable delegate;

        volatile boolean disposed;

        ScheduledTask(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            if (!disposed) {
                delegate.run();
            }
        }

        @Override
        public void dispose() {
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
