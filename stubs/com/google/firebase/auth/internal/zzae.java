// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): zzae,
// a multi-factor resolver: factors, session, app name, credential, user.
package com.google.firebase.auth.internal;

import android.os.Parcelable;
import app.auth.token.AccountInfoParcelCreator;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import java.util.ArrayList;

public final class zzae {

    public final ArrayList<PhoneMultiFactorInfo> factors;
    public final zzag session;
    public final String firebaseAppName;
    public final com.google.firebase.auth.zze credential;
    public final zzx user;

    public zzae(ArrayList<PhoneMultiFactorInfo> factors, zzag session, String firebaseAppName, com.google.firebase.auth.zze credential, zzx user) {
        this.factors = factors;
        this.session = session;
        this.firebaseAppName = firebaseAppName;
        this.credential = credential;
        this.user = user;
    }

    /** Parcels are read by the app's AccountInfoParcelCreator. */
    public static final Parcelable.Creator<zzae> CREATOR = new AccountInfoParcelCreator();
}
