// Stand-in for Firebase (com.google.firebase, not served here: firebase-common): FirebaseApp, a named Firebase
// app over the application context. Field OooO00o is the context, OooO0O0 the name; OooO00o()
// checks the app was not deleted.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

    public final Context OooO00o;
    public final String OooO0O0;
    private boolean deleted;

    private FirebaseApp(Context context, String name) {
        this.OooO00o = context;
        this.OooO0O0 = name;
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    /** The app of that name, made over the application context on first use. */
    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = INSTANCES.get(name);
        if (app == null) {
            app = new FirebaseApp(ActivityThread.currentApplication(), name);
            INSTANCES.put(name, app);
        }
        return app;
    }

    /** Throws if the app was deleted. */
    public void OooO00o() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public String getName() {
        OooO00o();
        return OooO0O0;
    }

    public Context getApplicationContext() {
        OooO00o();
        return OooO00o;
    }
}
