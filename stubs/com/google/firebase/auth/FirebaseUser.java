// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): FirebaseUser.
// Oooo0o() is the user's token response.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzzy;

public abstract class FirebaseUser {
    public abstract zzzy Oooo0o();
}
