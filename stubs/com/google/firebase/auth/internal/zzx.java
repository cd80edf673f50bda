// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): zzx,
// the signed-in user; field OooOo00 holds its second factors.
package com.google.firebase.auth.internal;

import android.os.Parcelable;
import app.auth.token.AuthUserCreator;
import com.google.android.gms.internal.firebase_auth_api.zzzy;
import com.google.firebase.auth.FirebaseUser;
import java.util.ArrayList;

/**
 * Oooo0o() returns the token response given to the constructor. Unlike the library's signed-in
 * user, this implements none of FirebaseUser's user-info methods and has no writeToParcel.
 */
public final class zzx extends FirebaseUser {

    public final zzzy tokenResponse;
    public final zzt defaultUserInfo;
    public final String firebaseAppName;
    public final String userType;
    public final ArrayList<zzt> userInfos;
    public final ArrayList<String> providers;
    public final String version;
    public final Boolean isAnonymous;
    public final zzz metadata;
    public final boolean isNewUser;
    public final com.google.firebase.auth.zze defaultOAuthCredential;
    public final zzbb OooOo00;

    public zzx(zzzy tokenResponse, zzt defaultUserInfo, String firebaseAppName, String userType, ArrayList<zzt> userInfos, ArrayList<String> providers, String version, Boolean isAnonymous, zzz metadata, boolean isNewUser, com.google.firebase.auth.zze defaultOAuthCredential, zzbb OooOo00) {
        this.tokenResponse = tokenResponse;
        this.defaultUserInfo = defaultUserInfo;
        this.firebaseAppName = firebaseAppName;
        this.userType = userType;
        this.userInfos = userInfos;
        this.providers = providers;
        this.version = version;
        this.isAnonymous = isAnonymous;
        this.metadata = metadata;
        this.isNewUser = isNewUser;
        this.defaultOAuthCredential = defaultOAuthCredential;
        this.OooOo00 = OooOo00;
    }

    @Override
    public zzzy Oooo0o() {
        return tokenResponse;
    }

    /** Parcels are read by the app's AuthUserCreator. */
    public static final Parcelable.Creator<zzx> CREATOR = new AuthUserCreator();
}
