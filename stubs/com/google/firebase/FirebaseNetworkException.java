// Stand-in for Firebase (com.google.firebase, not served here: firebase-common): FirebaseNetworkException.
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
