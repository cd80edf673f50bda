// Stand-in for Firebase Installations (com.google.firebase:firebase-installations, not in the local repository): FirebaseInstallations.
// There is no installations server: registering gives the locally made installation id a token
// made here, valid for an hour. Mangled members the app calls: OooOOO0 the lock, OooO00o_6 the
// app, OooO0OO the stored entry, OooO0Oo the token-expiry check, OooO(entry) registers,
// OooO0O0(entry) refreshes the token, OooOO0(e) fails and OooOO0O(entry) answers the waiting
// listeners, field OooOO0 the cached id, field OooOO0O the id-change listeners, OooO00o(force) one
// registration pass.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.local.OooO00o_2;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseInstallations {

    public static final Object OooOOO0 = new Object();

    private static final long TOKEN_LIFETIME_SECS = 3600L;
    private static final long TOKEN_EXPIRY_BUFFER_SECS = 3600L / 12;
    private static final Map<String, FirebaseInstallations> INSTANCES = new HashMap<>();

    public final FirebaseApp OooO00o_6;
    public final PersistedInstallation OooO0OO = new PersistedInstallation();
    public final Utils OooO0Oo = new Utils();
    public String OooOO0;
    @SuppressWarnings("rawtypes")
    public final HashSet OooOO0O = new HashSet();

    private final List<TaskCompletionSource<String>> idListeners = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public FirebaseInstallations(FirebaseApp app) {
        this.OooO00o_6 = app;
    }

    public static FirebaseInstallations getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseInstallations getInstance(FirebaseApp app) {
        FirebaseInstallations installations = INSTANCES.get(app.getName());
        if (installations == null) {
            installations = new FirebaseInstallations(app);
            INSTANCES.put(app.getName(), installations);
        }
        return installations;
    }

    /** The installation id, once registered. */
    public Task<String> getId() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        synchronized (this) {
            if (OooOO0 != null) {
                source.trySetResult(OooOO0);
                return source.getTask();
            }
            idListeners.add(source);
        }
        executor.execute(() -> OooO00o(false));
        return source.getTask();
    }

    /** One registration pass: registers a new or failed id, or refreshes an expired token. */
    public void OooO00o(boolean forceRefresh) {
        PersistedInstallationEntry local;
        synchronized (OooOOO0) {
            local = OooO0OO.OooO0OO();
        }
        PersistedInstallationEntry registered;
        try {
            if (local.OooO() || local.OooO0oo()
                    || ((OooO00o_2) local).OooO0OO == PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                registered = OooO(local);
            } else if (forceRefresh || OooO0Oo.OooO0Oo(local)) {
                registered = OooO0O0(local);
            } else {
                OooOO0O(local);
                return;
            }
        } catch (FirebaseInstallationsException e) {
            OooOO0(e);
            return;
        }
        synchronized (OooOOO0) {
            OooO0OO.OooO0O0(registered);
        }
        if (registered.OooOO0()) {
            synchronized (this) {
                OooOO0 = ((OooO00o_2) registered).OooO0O0;
            }
            OooOO0O(registered);
        } else {
            OooOO0(new IOException("Installation ID could not be registered."));
        }
    }

    /** Registers the entry's id (making one if there is none). */
    public PersistedInstallationEntry OooO(PersistedInstallationEntry entry) throws FirebaseInstallationsException {
        String fid = ((OooO00o_2) entry).OooO0O0;
        if (fid == null) {
            fid = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        }
        return new OooO00o_2(fid, PersistedInstallation.RegistrationStatus.REGISTERED, newToken(),
                newToken(), TOKEN_LIFETIME_SECS, System.currentTimeMillis() / 1000L);
    }

    /** Gives the registered entry a fresh auth token. */
    public PersistedInstallationEntry OooO0O0(PersistedInstallationEntry entry) throws FirebaseInstallationsException {
        OooO00o_2 current = (OooO00o_2) entry;
        return new OooO00o_2(current.OooO0O0, current.OooO0OO, newToken(), current.refreshToken,
                TOKEN_LIFETIME_SECS, System.currentTimeMillis() / 1000L);
    }

    /** Fails every waiting listener. */
    public void OooOO0(Exception e) {
        List<TaskCompletionSource<String>> waiting;
        synchronized (this) {
            waiting = new ArrayList<>(idListeners);
            idListeners.clear();
        }
        for (TaskCompletionSource<String> source : waiting) {
            source.trySetException(e);
        }
    }

    /** Answers every waiting listener with the registered id. */
    public void OooOO0O(PersistedInstallationEntry entry) {
        if (!entry.OooOO0()) {
            return;
        }
        List<TaskCompletionSource<String>> waiting;
        synchronized (this) {
            waiting = new ArrayList<>(idListeners);
            idListeners.clear();
        }
        for (TaskCompletionSource<String> source : waiting) {
            source.trySetResult(((OooO00o_2) entry).OooO0O0);
        }
    }

    private static String newToken() {
        return UUID.randomUUID().toString();
    }

    /** The token-expiry check. */
    public static final class Utils {

        /** True when the entry's auth token has expired or will within the buffer. */
        public boolean OooO0Oo(PersistedInstallationEntry entry) {
            OooO00o_2 value = (OooO00o_2) entry;
            if (value.authToken == null) {
                return true;
            }
            long now = System.currentTimeMillis() / 1000L;
            return value.tokenCreationEpochInSecs + value.expiresInSecs < now + TOKEN_EXPIRY_BUFFER_SECS;
        }
    }
}
