// Stand-in for Firebase (com.google.firebase, not served here: firebase-components): the container a component
// factory (OooO_2) is given; OooO00o(type) gets a dependency.
package com.google.firebase.components;

public interface OooO0OO_2 {
    <T> T OooO00o(Class<T> type);
}
