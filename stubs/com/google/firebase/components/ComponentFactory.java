// Stand-in for Firebase (com.google.firebase, not served here: firebase-components): ComponentFactory.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
