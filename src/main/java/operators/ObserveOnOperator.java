/*
 * Moves the source's signals onto one scheduler worker per subscriber. Signal methods put items
 * into a lock-free queue and raise the AtomicInteger counter. Only the call that moves the counter
 * from 0 schedules run, so one drain runs at a time. run delivers items in order, and gives the
 * terminal signal only once done is set and the queue is empty. Missed counting makes run loop
 * again when signals arrive while it drains. dispose cancels upstream and the worker.
 */
package operators;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import disposables.Subscription;

import reactive.Observable;
import reactive.ObservableSource;
import reactive.Observer;
import reactive.Scheduler;

/**
 * Hands the source's signals to the observer on a worker of the given scheduler, in the order they
 * were emitted. An error is delivered after the items queued before it.
 */
public final class ObserveOnOperator<T> extends Observable<T>
{
    private final ObservableSource<T> source;

    private final Scheduler scheduler;

    private final int bufferSize;

    public ObserveOnOperator(ObservableSource<T> source, Scheduler scheduler, int bufferSize) {
        this.source = source;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Each subscription gets its own worker. That worker is disposed after the terminal signal
        // or on dispose.
        Scheduler.Worker2 worker = scheduler.createWorker();
        source.subscribe(new ObserveOnObserver<>(observer, worker));
    }

    static final class ObserveOnObserver<T> extends AtomicInteger implements Observer<T>, Subscription, Runnable
    {
        private final Observer<? super T> downstream;

        private final Scheduler.Worker2 worker;

        private final Queue<T> queue = new ConcurrentLinkedQueue<>();

        private Subscription upstream;

        private volatile boolean done;

        private Throwable error;

        private volatile boolean disposed;

        ObserveOnObserver(Observer<? super T> downstream, Scheduler.Worker2 worker) {
            this.downstream = downstream;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Subscription d) {
            if (upstream != null) {
                d.dispose();
                return;
            }
            upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T item) {
            if (done) {
                return;
            }
            queue.offer(item);
            schedule();
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                plugins.GlobalErrorHandler.onError(e);
                return;
            }
            // error is written before the volatile done, so a drain that reads done as true also
            // sees error.
            error = e;
            done = true;
            schedule();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            schedule();
        }

        private void schedule() {
            // Only the 0-to-1 step schedules a drain. Later calls just raise the count for the
            // running drain to pick up.
            if (getAndIncrement() == 0) {
                worker.schedule(this, TimeUnit.NANOSECONDS);
            }
        }

        @Override
        public void run() {
            // Counts the one increment that scheduled this run.
            int missed = 1;
            for (;;) {
                if (disposed) {
                    queue.clear();
                    return;
                }
                // done is read before the poll, so an empty poll after done proves no item is
                // left. Polling first could let an item and done land in between, and the terminal
                // signal would come too early.
                boolean finished = done;
                T item = queue.poll();
                if (finished && item == null) {
                    // Makes a later dispose do nothing and makes any further run exit.
                    disposed = true;
                    Throwable e = error;
                    if (e != null) {
                        downstream.onError(e);
                    } else {
                        downstream.onComplete();
                    }
                    worker.dispose();
                    return;
                }
                if (item != null) {
                    downstream.onNext(item);
                    continue;
                }
                // Example: three onNext calls before the drain starts make the count 3. The drain
                // delivers all three items, then addAndGet(-1) gives 2, so it loops. The queue is
                // empty, addAndGet(-2) gives 0, and run returns.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                if (upstream != null) {
                    upstream.dispose();
                }
                worker.dispose();
                // A result of 0 means no drain is running or queued, so this thread clears the
                // queue itself. Otherwise the running drain sees disposed and clears it. The count
                // also stays above zero, so no new drain is scheduled.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
