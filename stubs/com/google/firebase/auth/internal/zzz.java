// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): zzz,
// user metadata: last sign-in and creation times.
package com.google.firebase.auth.internal;

import android.os.Parcelable;
import app.auth.token.LongPairParcelCreator;

public final class zzz {

    public final long lastSignInTimestamp;
    public final long creationTimestamp;

    public zzz(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    /** Parcels are read by the app's LongPairParcelCreator. */
    public static final Parcelable.Creator<zzz> CREATOR = new LongPairParcelCreator();
}
