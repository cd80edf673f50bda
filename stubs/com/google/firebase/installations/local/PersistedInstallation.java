// Stand-in for Firebase Installations (com.google.firebase:firebase-installations, not in the local repository): PersistedInstallation,
// the stored installation entry (kept in memory). OooO0OO() reads it, OooO0O0(entry) stores it.
package com.google.firebase.installations.local;

public class PersistedInstallation {

    public enum RegistrationStatus {
        ATTEMPT_MIGRATION,
        NOT_GENERATED,
        UNREGISTERED,
        REGISTERED,
        REGISTER_ERROR
    }

    private PersistedInstallationEntry entry =
            new OooO00o_2(null, RegistrationStatus.NOT_GENERATED, null, null, 0L, 0L);

    public synchronized PersistedInstallationEntry OooO0OO() {
        return entry;
    }

    public synchronized PersistedInstallationEntry OooO0O0(PersistedInstallationEntry entry) {
        this.entry = entry;
        return entry;
    }
}
