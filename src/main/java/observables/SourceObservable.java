package observables;

import disposables.Subscription;

import reactive.AdSwitch;
import reactive.Observable;
import reactive.Observer;

/**
 * Runs its source for each subscriber; the source emits through an Emitter that stops passing
 * values on once the subscriber disposed it or a terminal event was sent.
 */
public final class SourceObservable<T> extends Observable<T> {
    /**
     * Produces the values of a SourceObservable through the emitter it is given.
     */
    public interface Source<T> {
        void OooO00o(AdSwitch<T> emitter) throws Throwable;
    }

    private final Source<T> source;

    public SourceObservable(Source<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Emitter<T> emitter = new Emitter<>(observer);
        observer.onSubscribe(emitter);
        try {
            source.OooO00o(emitter);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    public static final class Emitter<T> implements AdSwitch<T>, Subscription {
        public final Observer<? super T> observer;

        private volatile boolean disposed;

        Emitter(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onNext(T value) {
            if (value == null) {
                onError(new NullPointerException("onNext called with a null value."));
                return;
            }
            if (!disposed) {
                observer.onNext(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (!disposed) {
                disposed = true;
                observer.onError(error);
            }
        }

        @Override
        public void onComplete() {
            if (!disposed) {
                disposed = true;
                observer.onComplete();
            }
        }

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
