// Stand-in for Firebase Auth internals (com.google.firebase:firebase-auth, not served): zzxc, which
// turns a Status into the exception a failed task carries.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseException;

public final class zzxc {

    private zzxc() {
    }

    public static FirebaseException zza(Status status) {
        String message = status.getStatusMessage();
        return new FirebaseException("An internal error has occurred. [ "
                + (message == null ? String.valueOf(status.getStatusCode()) : message) + " ]");
    }
}
