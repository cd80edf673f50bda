// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): zzp,
// the sign-in's additional user info.
package com.google.firebase.auth.internal;

import android.os.Parcelable;
import app.auth.token.ProviderDataCreator;

public final class zzp {

    public final String providerId;
    public final String userId;
    public final boolean isNewUser;

    public zzp(String providerId, String userId, boolean isNewUser) {
        this.providerId = providerId;
        this.userId = userId;
        this.isNewUser = isNewUser;
    }

    /** Parcels are read by the app's ProviderDataCreator. */
    public static final Parcelable.Creator<zzp> CREATOR = new ProviderDataCreator();
}
