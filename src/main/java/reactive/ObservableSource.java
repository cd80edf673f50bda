/*
 * Functional interface for anything an Observer can subscribe to; Observable implements it.
 */
package reactive;

import io.reactivex.rxjava3.annotations.NonNull;

@FunctionalInterface
public interface ObservableSource<T>
{
    void subscribe(@NonNull Observer<? super T> observer);
}
