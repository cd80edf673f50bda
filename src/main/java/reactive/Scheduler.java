package reactive;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;

import java.util.concurrent.TimeUnit;

import workers.ExecutorWorker;

import disposables.Subscription;

public abstract class Scheduler
{
    private static final long DEFAULT_DRIFT_TOLERANCE_MINUTES = 15;

    // Reads the drift tolerance property; the converted value is not kept.
    static {
        // The default is 15 minutes. A missing or non-numeric property value falls back to that
        // default.
        TimeUnit.MINUTES.toNanos(Long.getLong("rx3.scheduler.drift-tolerance", DEFAULT_DRIFT_TOLERANCE_MINUTES));
    }

    /**
     * Returns a worker representing a serial queue of the scheduler where Runnables can be scheduled.
     * @return the Worker instance to use
     */
    @NonNull
    public abstract Worker2 createWorker();

    public abstract static class Worker2 implements Subscription
    {
        public final long now() {
            // Converting milliseconds to milliseconds leaves the value unchanged. This is
            // wall-clock time, so it can jump when the system clock is reset.
            return TimeUnit.MILLISECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        @NonNull
        public Subscription scheduleNow(@NonNull Runnable block) {
            // The schedule signature has no delay amount, so only a time unit is passed here.
            return schedule(block, TimeUnit.NANOSECONDS);
        }

        /**
         * Schedules an action using the given time unit.
         */
        @NonNull
        public abstract Subscription schedule(@NonNull Runnable block, @NonNull TimeUnit time);
    }

    /**
     * Schedules a Runnable for execution without any time delay.
     */
    @NonNull
    public Subscription scheduleDirect(@NonNull Runnable block) {
        return scheduleOnWorker(block);
    }

    /**
     * Creates a new worker and schedules the Runnable on it.
     */
    @NonNull
    public Subscription scheduleOnWorker(@NonNull Runnable block) {
        Worker2 worker = createWorker();
        // The wrapper disposes the worker created here once the task has run, because run() calls
        // dispose in its finally block.
        ScheduledRunnable task = new ScheduledRunnable(block, worker);
        worker.schedule(task, TimeUnit.NANOSECONDS);
        return task;
    }

    public static final class ScheduledRunnable implements Subscription, Runnable
    {
        @NonNull
        public final Runnable runnable;

        @NonNull
        public final Worker2 worker;

        @Nullable
        public Thread runner;

        public ScheduledRunnable(@NonNull Runnable runnable, @NonNull Worker2 worker) {
            this.runnable = runnable;
            this.worker = worker;
        }

        @Override
        public final void run() {
            // Recorded so that dispose can tell whether it is being called from inside the task
            // itself.
            runner = Thread.currentThread();
            try {
                runnable.run();
            } finally {
                // Runs even when the task throws, so the worker is always released after a single
                // run.
                dispose();
                runner = null;
            }
        }

        @Override
        public final boolean isDisposed() {
            // Reports the worker's state, so every task sharing that worker shows the same result.
            return worker.isDisposed();
        }

        @Override
        public final void dispose() {
            // Disposing from the running thread shuts an executor worker down instead of disposing it.
            if (runner == Thread.currentThread() && worker instanceof ExecutorWorker) {
                ExecutorWorker executor = (ExecutorWorker)worker;
                if (!executor.disposed) {
                    executor.disposed = true;
                    executor.executorService.shutdown();
                }
            } else {
                worker.dispose();
            }
        }
    }
}
