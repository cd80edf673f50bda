// Stand-in for Firebase (com.google.firebase, not served here: firebase-components): the container a component
// gets, which allows only the dependencies the component declared.
package com.google.firebase.components;

import java.util.Set;

public final class oo000o_2 implements ComponentContainer, OooO0OO_2 {

    private final Set<Class<?>> allowed;
    private final OooO0OO_2 delegate;

    public oo000o_2(Set<Class<?>> allowed, OooO0OO_2 delegate) {
        this.allowed = allowed;
        this.delegate = delegate;
    }

    @Override
    public <T> T OooO00o(Class<T> type) {
        if (!allowed.contains(type)) {
            throw new IllegalArgumentException("Attempting to request an undeclared dependency " + type + ".");
        }
        return delegate.OooO00o(type);
    }

    @Override
    public <T> T get(Class<T> type) {
        return OooO00o(type);
    }
}
