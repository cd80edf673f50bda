// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): zzr,
// the result of a sign-in: user, additional info, credential.
package com.google.firebase.auth.internal;

import android.os.Parcelable;
import app.auth.token.ResultCreator;

public final class zzr {

    public final zzx user;
    public final zzp additionalUserInfo;
    public final com.google.firebase.auth.zze credential;

    public zzr(zzx user, zzp additionalUserInfo, com.google.firebase.auth.zze credential) {
        this.user = user;
        this.additionalUserInfo = additionalUserInfo;
        this.credential = credential;
    }

    /** Parcels are read by the app's ResultCreator. */
    public static final Parcelable.Creator<zzr> CREATOR = new ResultCreator();
}
