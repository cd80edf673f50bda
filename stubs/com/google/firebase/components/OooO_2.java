// Stand-in for Firebase (com.google.firebase, not served here: firebase-components): a component factory as the
// runtime calls it: OooO00o(container) makes the component.
package com.google.firebase.components;

public interface OooO_2 {
    Object OooO00o(OooO0OO_2 container);
}
