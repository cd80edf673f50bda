// Stand-in for Firebase Installations (com.google.firebase:firebase-installations, not in the local repository): the entry's value class.
// OooO0O0 is the installation id, OooO0OO the registration status.
package com.google.firebase.installations.local;

public final class OooO00o_2 extends PersistedInstallationEntry {

    public final String OooO0O0;
    public final PersistedInstallation.RegistrationStatus OooO0OO;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;

    public OooO00o_2(String firebaseInstallationId, PersistedInstallation.RegistrationStatus registrationStatus,
            String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs) {
        this.OooO0O0 = firebaseInstallationId;
        this.OooO0OO = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    }

    @Override
    public PersistedInstallation.RegistrationStatus getRegistrationStatus() {
        return OooO0OO;
    }
}
