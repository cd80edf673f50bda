// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): zzbb,
// the user's enrolled second factors (field OooO).
package com.google.firebase.auth.internal;

import android.os.Parcelable;
import app.auth.token.MultiFactorInfoListParcelCreator;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import java.util.ArrayList;

public final class zzbb {

    public final ArrayList<PhoneMultiFactorInfo> OooO;

    public zzbb(ArrayList<PhoneMultiFactorInfo> OooO) {
        this.OooO = OooO;
    }

    /** Parcels are read by the app's MultiFactorInfoListParcelCreator. */
    public static final Parcelable.Creator<zzbb> CREATOR = new MultiFactorInfoListParcelCreator();
}
