// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): FirebaseAuth. There is no
// sign-in service: no user is ever signed in (field OooO0o, the current user, stays null), and a
// token refresh through the API client (field OooO0o0) fails as the network would. Field OooO00o
// is the app.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    public final FirebaseApp OooO00o;
    public volatile FirebaseUser OooO0o;
    public final ApiClient OooO0o0 = new ApiClient();

    /** heartBeat is the app's provider of the heartbeat controller, which this stand-in doesn't use. */
    public FirebaseAuth(FirebaseApp app, Object heartBeat) {
        this.OooO00o = app;
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app.getName());
        if (auth == null) {
            auth = new FirebaseAuth(app, null);
            INSTANCES.put(app.getName(), auth);
        }
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return OooO0o;
    }

    /** The client for the auth server's API. */
    public static final class ApiClient {

        /** Refreshes the user's tokens: there is no server, so it fails like a network error. */
        public Task<Object> zzi(FirebaseApp app, FirebaseUser user, String refreshToken, Object callback) {
            return Tasks.forException(new FirebaseNetworkException("A network error has occurred: no auth server."));
        }
    }
}
