/*
 * Generic observer with subscription, completion and error callbacks but no per-item callback.
 */
package reactive;

import io.reactivex.rxjava3.annotations.NonNull;

import disposables.Subscription;

public interface TerminalObserver<T>
{
    void onSubscribe(@NonNull Subscription s);

    void onComplete();

    void onError(@NonNull Throwable e);
}
