/*
 * Observer limited to two callbacks: receiving its Subscription and receiving an error.
 */
package reactive;

import io.reactivex.rxjava3.annotations.NonNull;

import disposables.Subscription;

public interface SubscribeObserver<T>
{
    void onSubscribe(@NonNull Subscription d);

    void onError(@NonNull Throwable e);
}
