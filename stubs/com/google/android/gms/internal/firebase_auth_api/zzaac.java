// Stand-in for Firebase Auth internals (com.google.firebase:firebase-auth, not served): zzaac, one
// enrolled second factor as the server reports it: zzd() its id, zzc() display name, zza() the
// enrollment time, zze() the phone number (empty for a non-phone factor).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzaac {

    private final String enrollmentId;
    private final String displayName;
    private final long enrolledAtMillis;
    private final String phoneInfo;

    public zzaac(String enrollmentId, String displayName, long enrolledAtMillis, String phoneInfo) {
        this.enrollmentId = enrollmentId;
        this.displayName = displayName;
        this.enrolledAtMillis = enrolledAtMillis;
        this.phoneInfo = phoneInfo;
    }

    public long zza() {
        return enrolledAtMillis;
    }

    public String zzc() {
        return displayName;
    }

    public String zzd() {
        return enrollmentId;
    }

    public String zze() {
        return phoneInfo;
    }
}
