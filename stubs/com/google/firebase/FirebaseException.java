// Stand-in for Firebase (com.google.firebase, not served here: firebase-common): FirebaseException.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
