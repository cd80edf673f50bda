/*
 * Runs the subscribe call to the source on the given scheduler. SubscribeOnObserver passes every
 * signal straight on. The downstream observer gets the parent before the task is scheduled. The
 * parent holds two subscriptions: the upstream one and the scheduled task. dispose cancels both.
 * Either may arrive after dispose, and setTask and onSubscribe cancel it then.
 */
package operators;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Subscription;

import reactive.Observable;
import reactive.ObservableSource;
import reactive.Observer;
import reactive.Scheduler;

/**
 * Subscribes to the source on the given scheduler; the signals then arrive on whatever thread the
 * source emits them.
 */
public final class SubscribeOnOperator<T> extends Observable<T>
{
    private final ObservableSource<T> source;

    private final Scheduler scheduler;

    public SubscribeOnOperator(ObservableSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);
        // onSubscribe comes first, so downstream can dispose even before the scheduled task runs.
        observer.onSubscribe(parent);
        parent.setTask(scheduler.scheduleDirect(() -> source.subscribe(parent)));
    }

    static final class SubscribeOnObserver<T> implements Observer<T>, Subscription
    {
        private final Observer<? super T> downstream;

        private final AtomicReference<Subscription> upstream = new AtomicReference<>();

        private final AtomicReference<Subscription> task = new AtomicReference<>();

        private volatile boolean disposed;

        SubscribeOnObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        void setTask(Subscription d) {
            // The task may be handed in after dispose already ran and found nothing to cancel. In
            // that case it is cancelled here.
            if (!task.compareAndSet(null, d) || disposed) {
                d.dispose();
            }
        }

        @Override
        public void onSubscribe(Subscription d) {
            // Same rule for upstream: a second subscription, or one that arrives after dispose, is
            // cancelled.
            if (!upstream.compareAndSet(null, d) || disposed) {
                d.dispose();
            }
        }

        @Override
        public void onNext(T item) {
            // No filtering or thread change: signals arrive on whatever thread the source uses.
            downstream.onNext(item);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            if (disposed) {
                return;
            }
            disposed = true;
            // getAndSet takes each subscription out once, so dispose and the late checks in
            // setTask and onSubscribe don't depend on one order.
            Subscription d = upstream.getAndSet(null);
            if (d != null) {
                d.dispose();
            }
            Subscription t = task.getAndSet(null);
            if (t != null) {
                t.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
