/*
 * Runs one registration pass for a FirebaseInstallations instance. It reads the persisted entry,
 * then calls OooO or OooO0O0 or stops early, writes the returned entry back, and tells
 * IdChangeListeners when the OooO0O0 value has changed. The outcome is then reported through
 * OooOO0 or OooOO0O. Reads and writes of the persisted entry happen under the static OooOOO0
 * monitor plus a CrossProcessLock, and the chosen call runs with neither held. The listener set
 * and the cached OooOO0 field are touched only under the instance's own monitor.
 */
package app.base;

import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.OooO00o_2;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.util.HashSet;
import java.util.Objects;

import listeners.IdChangeListener;
import processlock.CrossProcessLock;

public final class InstallationRegistrationTask implements Runnable {

    public final FirebaseInstallations installations;
    public final boolean forceRefresh;

    public InstallationRegistrationTask(final FirebaseInstallations installations, final boolean forceRefresh) {

        this.installations = installations;
        this.forceRefresh = forceRefresh;


    }

    @Override
    public final void run() {
        final FirebaseInstallations installations =
                this.installations;
        boolean forceRefresh =this.forceRefresh;

        Objects.requireNonNull(installations);
        PersistedInstallationEntry localInstallation;
        synchronized (FirebaseInstallations.OooOOO0) {
            FirebaseApp application = installations.OooO00o_6;
            application.OooO00o();
            CrossProcessLock crossProcessLock =
                    CrossProcessLock.acquire(application.OooO00o);
            try {
                localInstallation =
                        installations.OooO0OO.OooO0OO();
            } finally {
                // acquire may return null, and then there is nothing to release; the finally block
                // releases even when the read throws.
                if (crossProcessLock != null) {
                    crossProcessLock.release();
                }
            }
        }
        PersistedInstallationEntry registeredInstallation;
        try {
            // Taken when OooO0oo() is false and the status is not UNREGISTERED. Then OooO0O0 runs
            // only if forceRefresh is set or OooO0Oo.OooO0Oo accepts the entry; otherwise the task
            // returns with nothing written. Every other entry goes through OooO.
            if (!localInstallation.OooO0oo()
                    && ((OooO00o_2) localInstallation).OooO0OO
                    != PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                if (forceRefresh || installations.OooO0Oo.OooO0Oo(localInstallation)) {
                    registeredInstallation = installations.OooO0O0(localInstallation);
                } else {
                    return;
                }
            } else {
                registeredInstallation = installations.OooO(localInstallation);
            }
        } catch (FirebaseInstallationsException e) {
            installations.OooOO0(e);
            return;
        }
        synchronized (FirebaseInstallations.OooOOO0) {
            FirebaseApp application = installations.OooO00o_6;
            application.OooO00o();
            CrossProcessLock crossProcessLock =
                    CrossProcessLock.acquire(application.OooO00o);
            try {
                installations.OooO0OO.OooO0O0(registeredInstallation);
            } finally {
                if (crossProcessLock != null) {
                    crossProcessLock.release();
                }
            }
        }
        synchronized (installations) {
            // Listeners fire only when at least one is registered and the OooO0O0 value differs
            // between the read and the returned entry; TextUtils.equals treats two nulls as equal.
            if (installations.OooOO0O.size() != 0
                    && !TextUtils.equals(
                    ((OooO00o_2) localInstallation).OooO0O0, ((OooO00o_2) registeredInstallation).OooO0O0)) {
                for (IdChangeListener listener : (HashSet<IdChangeListener>) installations.OooOO0O) {
                    listener.onIdChanged();
                }
            }
        }
        // Only an entry whose OooOO0() is true copies its OooO0O0 value into the cached OooOO0
        // field.
        if (registeredInstallation.OooOO0()) {
            String fid = ((OooO00o_2) registeredInstallation).OooO0O0;
            synchronized (installations) {
                installations.OooOO0 = fid;
            }
        }
        // The checks run in order, so an entry for which both OooO0oo() and OooO() are true is
        // reported as BAD_CONFIG; only an entry matching neither reaches OooOO0O.
        if (registeredInstallation.OooO0oo()) {
            installations.OooOO0(
                    new FirebaseInstallationsException(
                            FirebaseInstallationsException.Status.BAD_CONFIG));
        } else if (registeredInstallation.OooO()) {
            installations.OooOO0(
                    new IOException(
                            "Installation ID could not be validated with the Firebase servers (maybe it"
                                    + " was deleted). Firebase Installations will need to create a new"
                                    + " Installation ID and auth token. Please retry your last request."));
        } else {
            installations.OooOO0O(registeredInstallation);
        }

    }
}
