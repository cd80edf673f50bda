// Stand-in for Firebase Auth internals (com.google.firebase:firebase-auth, not served): zzg, a Handler.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Handler;
import android.os.Looper;

public class zzg extends Handler {
    public zzg(Looper looper) {
        super(looper);
    }
}
