/*
 * Callbacks a subscriber receives: its Subscription handle, each item, and an error or completion.
 */
package reactive;

import io.reactivex.rxjava3.annotations.NonNull;

import disposables.Subscription;

public interface Observer<T>
{
    void onSubscribe(@NonNull Subscription d);

    void onNext(@NonNull T item);

    void onError(@NonNull Throwable e);

    void onComplete();
}
