// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): zzx,
// the signed-in user; field OooOo00 holds its second factors.
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzzy;
import com.google.firebase.auth.FirebaseUser;
import java.util.ArrayList;

public final class zzx extends FirebaseUser implements Parcelable {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, tokenResponse, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, defaultUserInfo, flags, false);
        SafeParcelWriter.writeString(parcel, 3, firebaseAppName, false);
        SafeParcelWriter.writeString(parcel, 4, userType, false);
        SafeParcelWriter.writeTypedList(parcel, 5, userInfos, false);
        SafeParcelWriter.writeStringList(parcel, 6, providers, false);
        SafeParcelWriter.writeString(parcel, 7, version, false);
        SafeParcelWriter.writeBooleanObject(parcel, 8, isAnonymous, false);
        SafeParcelWriter.writeParcelable(parcel, 9, metadata, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 10, isNewUser);
        SafeParcelWriter.writeParcelable(parcel, 11, defaultOAuthCredential, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, OooOo00, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<zzx> CREATOR = new Parcelable.Creator<zzx>() {
        @Override
        public zzx createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            zzzy tokenResponse = null;
            zzt defaultUserInfo = null;
            String firebaseAppName = null;
            String userType = null;
            ArrayList<zzt> userInfos = null;
            ArrayList<String> providers = null;
            String version = null;
            Boolean isAnonymous = null;
            zzz metadata = null;
            boolean isNewUser = false;
            com.google.firebase.auth.zze defaultOAuthCredential = null;
            zzbb OooOo00 = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        tokenResponse = SafeParcelReader.createParcelable(parcel, header, zzzy.CREATOR);
                        break;
                    case 2:
                        defaultUserInfo = SafeParcelReader.createParcelable(parcel, header, zzt.CREATOR);
                        break;
                    case 3:
                        firebaseAppName = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        userType = SafeParcelReader.createString(parcel, header);
                        break;
                    case 5:
                        userInfos = SafeParcelReader.createTypedList(parcel, header, zzt.CREATOR);
                        break;
                    case 6:
                        providers = SafeParcelReader.createStringList(parcel, header);
                        break;
                    case 7:
                        version = SafeParcelReader.createString(parcel, header);
                        break;
                    case 8:
                        isAnonymous = SafeParcelReader.readBooleanObject(parcel, header);
                        break;
                    case 9:
                        metadata = SafeParcelReader.createParcelable(parcel, header, zzz.CREATOR);
                        break;
                    case 10:
                        isNewUser = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 11:
                        defaultOAuthCredential = SafeParcelReader.createParcelable(parcel, header, com.google.firebase.auth.zze.CREATOR);
                        break;
                    case 12:
                        OooOo00 = SafeParcelReader.createParcelable(parcel, header, zzbb.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzx(tokenResponse, defaultUserInfo, firebaseAppName, userType, userInfos, providers, version, isAnonymous, metadata, isNewUser, defaultOAuthCredential, OooOo00);
        }

        @Override
        public zzx[] newArray(int size) {
            return new zzx[size];
        }
    };
}
