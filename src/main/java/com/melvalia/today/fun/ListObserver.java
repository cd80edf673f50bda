/*
 * Observer that ignores subscription, completion and each emitted list, and only prints the stack
 * trace of any error.
 */
package com.melvalia.today.fun;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.List;

import reactive.Observer;

import disposables.Subscription;

public final class ListObserver implements Observer {
    @Override
    public final void onSubscribe(@NonNull Subscription d) {
    }

    /**
     * The value is cast to List, so a non-List emission throws ClassCastException.
     */
    @Override
    public final void onNext(@NonNull Object value) {
        // The emitted list is not used.
        List list = (List) value;
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onComplete() {
    }
}
