// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): FirebaseAuthRegistrar;
// its component factory makes the FirebaseAuth of the container's app.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.OooO0OO_2;

public final class FirebaseAuthRegistrar {

    private FirebaseAuthRegistrar() {
    }

    public static FirebaseAuth _lambda$getComponents$0(OooO0OO_2 container) {
        return new FirebaseAuth(container.OooO00o(FirebaseApp.class), null);
    }
}
