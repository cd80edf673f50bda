// Stand-in for Firebase Installations (com.google.firebase:firebase-installations, not in the local repository): FirebaseInstallationsException.
package com.google.firebase.installations;

import com.google.firebase.FirebaseException;

public class FirebaseInstallationsException extends FirebaseException {

    public enum Status {
        BAD_CONFIG,
        UNAVAILABLE,
        TOO_MANY_REQUESTS
    }

    private final Status status;

    public FirebaseInstallationsException(Status status) {
        super("Firebase Installations failed: " + status);
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
