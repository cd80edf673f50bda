package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import reactive.Scheduler;

import workers.ExecutorWorker;

/**
 * Scheduler for blocking work such as network and disk access. Each worker gets its own
 * background thread.
 */
public final class IoSchedulers {
    public static final Scheduler io = new IoScheduler();

    private IoSchedulers() {
    }

    static final class IoScheduler extends Scheduler {
        private final AtomicLong count = new AtomicLong();

        private final ThreadFactory threadFactory = runnable -> {
            Thread thread = new Thread(runnable, "IoScheduler-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };

        @Override
        public Worker2 createWorker() {
            return new ExecutorWorker(threadFactory);
        }
    }
}
