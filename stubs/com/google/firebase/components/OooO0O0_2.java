// Stand-in for Firebase (com.google.firebase, not served here: firebase-components): a Component; field OooO0o is
// its factory.
package com.google.firebase.components;

public final class OooO0O0_2 {

    public final OooO_2 OooO0o;

    public OooO0O0_2(OooO_2 factory) {
        this.OooO0o = factory;
    }
}
