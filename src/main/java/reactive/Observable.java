package reactive;

import io.reactivex.rxjava3.annotations.CheckReturnValue;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.SchedulerSupport;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.util.Objects;

import exceptions.FatalErrors;

import plugins.GlobalErrorHandler;

import functions.FunctionHelpers;

import consumers.Consumer2;

import disposables.Subscription;

import checks.Preconditions;

import operators.ObserveOnOperator;
import operators.SubscribeOnOperator;

public abstract class Observable<T> implements ObservableSource<T>
{
    public abstract void subscribeActual(@NonNull Observer<? super T> observer);

    @SchedulerSupport(SchedulerSupport.NONE)
    @Override
    public final void subscribe(@NonNull Observer<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        // A NullPointerException passes through unchanged. Any other non-fatal throwable is sent
        // to the global handler and then rethrown wrapped in a NullPointerException, with the
        // original as its cause.
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) { // NOPMD
            throw ex;
        } catch (Throwable ex) {
            // Fatal errors are rethrown here before they reach the global handler.
            FatalErrors.throwIfFatal(ex);
            GlobalErrorHandler.onError(ex);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(ex);
            throw npe;
        }
    }

    /**
     * Subscribes to this Observable and calls the given callbacks when {@code onNext} or {@code onError}
     * emissions take place.
     * @param onNext the callback action for each source value
     * @param onError the callback action for an error event
     * @see #subscribe(Observer)
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    @NonNull
    public final Subscription subscribe(@NonNull Consumer2<? super T> onNext, @NonNull Consumer2<? super Throwable> onError) {
        FunctionHelpers.EmptyAction onComplete = FunctionHelpers.EMPTY_ACTION;
        // The completion and subscription hooks are no-ops, so only onNext and onError have any
        // effect.
        LambdaObserver ls = new LambdaObserver<>(onNext, onError, onComplete, FunctionHelpers.EMPTY_CONSUMER);
        subscribe(ls);
        return ls;
    }

    @CheckReturnValue
    @SchedulerSupport("custom")
    @NonNull
    public final Observable<T> observeOn(@NonNull Scheduler scheduler) {
        int bufferSize = BufferedSource.bufferSize;
        // The static clamp in BufferedSource keeps this value at 1 or more.
        Preconditions.verifyPositive(bufferSize, "bufferSize");
        return new ObserveOnOperator<>(this, scheduler, bufferSize);
    }

    @CheckReturnValue
    @SchedulerSupport("custom")
    @NonNull
    public final Observable<T> subscribeOn(@NonNull Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new SubscribeOnOperator<>(this, scheduler);
    }
}
