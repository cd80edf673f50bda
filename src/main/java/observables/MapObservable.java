/*
 * Wraps a source so each subscription puts a MapObserver between source and observer: values pass
 * through the mapper, the observer receives the MapObserver as its subscription, and disposing it
 * disposes the source's subscription. The done flag lets at most one terminal signal reach the
 * observer.
 */
package observables;

import disposables.Subscription;

import exceptions.FatalErrors;

import functions.Mapper;

import reactive.Observable;
import reactive.ObservableSource;
import reactive.Observer;

/**
 * Passes each value of the source through the mapper. A mapper failure cancels the source and is
 * delivered as the error.
 */
public final class MapObservable<T, R> extends Observable<R> {
    private final ObservableSource<T> source;

    private final Mapper<? super T, ? extends R> mapper;

    public MapObservable(ObservableSource<T> source, Mapper<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        source.subscribe(new MapObserver<T, R>(observer, mapper));
    }

    static final class MapObserver<T, R> implements Observer<T>, Subscription {
        private final Observer<? super R> downstream;

        private final Mapper<? super T, ? extends R> mapper;

        private Subscription upstream;

        private boolean done;

        MapObserver(Observer<? super R> downstream, Mapper<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Subscription d) {
            // upstream is set before the observer hears of this subscription, because the observer
            // may dispose at once and dispose reads upstream.
            upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T item) {
            if (done) {
                return;
            }
            R mapped;
            try {
                mapped = mapper.apply(item);
                // A null result becomes an error, so the observer never receives null values.
                if (mapped == null) {
                    throw new NullPointerException("The mapper function returned a null value.");
                }
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                // The source is disposed before the error goes down so it stops producing; onError
                // then sets done, and any later value is dropped by the check above.
                upstream.dispose();
                onError(ex);
                return;
            }
            downstream.onNext(mapped);
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // A second error after termination goes to GlobalErrorHandler instead, since the
                // observer has already had its terminal signal.
                plugins.GlobalErrorHandler.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
