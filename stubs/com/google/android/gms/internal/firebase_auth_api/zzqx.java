// Stand-in for Firebase Auth internals (com.google.firebase:firebase-auth, not served): zzqx, thrown
// when a JSON text can't be parsed.
package com.google.android.gms.internal.firebase_auth_api;

public class zzqx extends RuntimeException {
    public zzqx(Throwable cause) {
        super(cause);
    }
}
