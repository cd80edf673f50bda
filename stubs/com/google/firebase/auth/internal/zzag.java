// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): zzag,
// a multi-factor session: pending credential, id token and the factors.
package com.google.firebase.auth.internal;

import android.os.Parcelable;
import app.auth.token.StringPairListParcelCreator;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import java.util.ArrayList;

public final class zzag {

    public final String idToken;
    public final String pendingCredential;
    public final ArrayList<PhoneMultiFactorInfo> factors;

    public zzag(String idToken, String pendingCredential, ArrayList<PhoneMultiFactorInfo> factors) {
        this.idToken = idToken;
        this.pendingCredential = pendingCredential;
        this.factors = factors;
    }

    /** Parcels are read by the app's StringPairListParcelCreator. */
    public static final Parcelable.Creator<zzag> CREATOR = new StringPairListParcelCreator();
}
