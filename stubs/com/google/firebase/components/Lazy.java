// Stand-in for Firebase (com.google.firebase, not served here: firebase-components): Lazy, a value made on first get().
package com.google.firebase.components;

import java.util.function.Supplier;

public class Lazy<T> {

    private final Supplier<T> provider;
    private volatile T instance;

    public Lazy(Supplier<T> provider) {
        this.provider = provider;
    }

    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = provider.get();
                    instance = result;
                }
            }
        }
        return result;
    }
}
