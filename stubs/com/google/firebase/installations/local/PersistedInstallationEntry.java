// Stand-in for Firebase Installations (com.google.firebase:firebase-installations, not in the local repository): PersistedInstallationEntry.
// OooO0oo() tells a registration error, OooO() an id not yet made, OooOO0() a registered id.
package com.google.firebase.installations.local;

public abstract class PersistedInstallationEntry {

    public abstract PersistedInstallation.RegistrationStatus getRegistrationStatus();

    public boolean OooO0oo() {
        return getRegistrationStatus() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR;
    }

    public boolean OooO() {
        return getRegistrationStatus() == PersistedInstallation.RegistrationStatus.NOT_GENERATED
                || getRegistrationStatus() == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION;
    }

    public boolean OooOO0() {
        return getRegistrationStatus() == PersistedInstallation.RegistrationStatus.REGISTERED;
    }
}
