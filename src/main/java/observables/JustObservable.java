/*
 * Delivers its single value to each subscriber on the subscribing thread: first a subscription,
 * then onNext and onComplete, checking after each step whether the observer disposed.
 */
package observables;

import disposables.Subscription;

import reactive.Observable;
import reactive.Observer;

/**
 * Emits one given value, then completes.
 */
public final class JustObservable<T> extends Observable<T> {
    private final T value;

    public JustObservable(T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ValueSubscription d = new ValueSubscription();
        observer.onSubscribe(d);
        // An observer that disposes inside onSubscribe gets neither value nor completion; one that
        // disposes inside onNext still misses onComplete.
        if (!d.disposed) {
            observer.onNext(value);
            if (!d.disposed) {
                observer.onComplete();
            }
        }
    }

    static final class ValueSubscription implements Subscription {
        volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
