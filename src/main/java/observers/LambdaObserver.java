/*
 * Hands each signal to one of four callbacks and serves as its own Subscription. The upstream
 * subscription sits in an AtomicReference, so only the first onSubscribe is kept and dispose can
 * cancel it. The disposed flag is set under this object's monitor by terminate or dispose, which
 * makes the first terminal signal or dispose the only one that wins. If the onSubscribe or onNext
 * callback throws, the error is turned into onError. If the onError or onComplete callback throws,
 * the error goes to GlobalErrorHandler. In every case FatalErrors.throwIfFatal sees the error
 * first.
 */
package observers;

import java.util.concurrent.atomic.AtomicReference;

import consumers.Consumer2;

import disposables.Subscription;

import exceptions.FatalErrors;

import plugins.GlobalErrorHandler;

import reactive.Observer;

/**
 * Observer that hands each signal to a callback and can itself be disposed. After an error or a
 * completion, or once disposed, it ignores further signals.
 */
public final class LambdaObserver<T> implements Observer<T>, Subscription
{
    private final Consumer2<? super T> onNext;

    private final Consumer2<? super Throwable> onError;

    private final Runnable onComplete;

    private final Consumer2<? super Subscription> onSubscribe;

    /**
     * Null before onSubscribe, and null again once a terminal signal or dispose clears it.
     */
    private final AtomicReference<Subscription> upstream = new AtomicReference<>();

    private volatile boolean disposed;

    public LambdaObserver(Consumer2<? super T> onNext, Consumer2<? super Throwable> onError,
            Runnable onComplete, Consumer2<? super Subscription> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Subscription d) {
        // A second subscription is cancelled at once, so one observer never follows two sources.
        if (!upstream.compareAndSet(null, d)) {
            d.dispose();
            return;
        }
        // If dispose ran before any subscription arrived, it found nothing to cancel, so the late
        // subscription is cancelled here.
        if (disposed) {
            d.dispose();
            return;
        }
        try {
            // The callback gets this observer, not d, so disposing through it also marks this
            // observer finished.
            onSubscribe.accept(this);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            // Upstream is cancelled before onError, so the source stops while the error callback
            // runs once.
            d.dispose();
            onError(ex);
        }
    }

    @Override
    public void onNext(T item) {
        if (isDisposed()) {
            return;
        }
        try {
            onNext.accept(item);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            // This may be null if a dispose or terminal signal cleared it meanwhile.
            Subscription d = upstream.get();
            if (d != null) {
                d.dispose();
            }
            onError(ex);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the first terminal signal before any dispose reaches the callback.
        if (terminate()) {
            try {
                onError.accept(e);
            } catch (Throwable inner) {
                FatalErrors.throwIfFatal(inner);
                GlobalErrorHandler.onError(inner);
            }
        } else {
            // This error has no receiver left here, so it goes to the global handler instead of
            // being dropped.
            GlobalErrorHandler.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (terminate()) {
            try {
                onComplete.run();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                GlobalErrorHandler.onError(ex);
            }
        }
    }

    // Marks the observer finished; true only for the first terminal signal before any dispose.
    private boolean terminate() {
        // The check and the set happen under one monitor, so terminate and dispose cannot both
        // succeed.
        synchronized (this) {
            if (disposed) {
                return false;
            }
            disposed = true;
        }
        // Clears upstream without disposing it, because a source that has already finished needs
        // no cancel.
        upstream.set(null);
        return true;
    }

    @Override
    public void dispose() {
        Subscription d;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
        }
        // getAndSet hands the subscription to just this caller, so it is cancelled once.
        d = upstream.getAndSet(null);
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
