// Stand-in for Firebase Installations (com.google.firebase:firebase-installations, not in the local repository): FirebaseInstallations.
// There is no installations server: registering gives the locally made installation id a token
// made here, valid for an hour. Mangled members the app calls: OooOOO0 the lock, OooO00o_6 the
// app, OooO0OO the stored entry, OooO0Oo the token-expiry check, OooO(entry) registers,
// OooO0O0(entry) refreshes the token, OooOO0(e) and OooOO0O(entry) report a pass's outcome,
// field OooOO0 the cached id, field OooOO0O the id-change listeners, OooO00o(force) one
// registration pass (the app's InstallationRegistrationTask).
package com.google.firebase.installations;

import app.base.InstallationRegistrationTask;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.local.OooO00o_2;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.util.HashSet;
import java.util.UUID;

public class FirebaseInstallations {

    public static final Object OooOOO0 = new Object();

    private static final long TOKEN_LIFETIME_SECS = 3600L;
    private static final long TOKEN_EXPIRY_BUFFER_SECS = 3600L / 12;

    public final FirebaseApp OooO00o_6;
    public final PersistedInstallation OooO0OO = new PersistedInstallation();
    public final Utils OooO0Oo = new Utils();
    public String OooOO0;
    @SuppressWarnings("rawtypes")
    public final HashSet OooOO0O = new HashSet();

    public FirebaseInstallations(FirebaseApp app) {
        this.OooO00o_6 = app;
    }

    /** One registration pass: registers a new or failed id, or refreshes an expired token. */
    public void OooO00o(boolean forceRefresh) {
        new InstallationRegistrationTask(this, forceRefresh).run();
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

    /** A pass failed. Nobody in the app waits for the id, so there is no one to tell. */
    public void OooOO0(Exception e) {
    }

    /** A pass gave a registered entry. Nobody in the app waits for the id, so there is no one to tell. */
    public void OooOO0O(PersistedInstallationEntry entry) {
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
