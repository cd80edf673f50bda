// Stand-in for Firebase (com.google.firebase, not served here: firebase-messaging's API is served, but the app
// reads its token task under a mangled field name): FirebaseMessaging. There is no push service:
// the token task (field OooOO0O) succeeds with a token made for this process, and no message
// ever arrives.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    /** The registration token task. */
    public final Task<String> OooOO0O;

    private FirebaseMessaging() {
        OooOO0O = Tasks.forResult(UUID.randomUUID().toString().replace("-", ""));
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return OooOO0O;
    }

    /** Subscribing to a topic succeeds at once; no message ever arrives. */
    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
