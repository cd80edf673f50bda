/*
 * Callbacks for a source that signals subscription, completion or failure, with no per-item
 * callback.
 */
package reactive;

import io.reactivex.rxjava3.annotations.NonNull;

import disposables.Subscription;

public interface CompletionObserver
{
    void onComplete();

    void onError(@NonNull Throwable e);

    void onSubscribe(@NonNull Subscription d);
}
