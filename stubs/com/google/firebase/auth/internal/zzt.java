// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): zzt,
// one provider's user info (uid, provider, name, photo, email, phone, verified).
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads one provider's user info from a safe-parcel but cannot write it. Unlike the library's
 * class, it does not implement Parcelable and has no writeToParcel.
 */
public final class zzt {

    public final String uid;
    public final String providerId;
    public final String displayName;
    public final String photoUrl;
    public final String email;
    public final String phoneNumber;
    public final boolean isEmailVerified;

    public zzt(String uid, String providerId, String displayName, String photoUrl, String email, String phoneNumber, boolean isEmailVerified) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.isEmailVerified = isEmailVerified;
    }

    public static final Parcelable.Creator<zzt> CREATOR = new Parcelable.Creator<zzt>() {
        @Override
        public zzt createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String uid = null;
            String providerId = null;
            String displayName = null;
            String photoUrl = null;
            String email = null;
            String phoneNumber = null;
            boolean isEmailVerified = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        uid = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        providerId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        displayName = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        photoUrl = SafeParcelReader.createString(parcel, header);
                        break;
                    case 5:
                        email = SafeParcelReader.createString(parcel, header);
                        break;
                    case 6:
                        phoneNumber = SafeParcelReader.createString(parcel, header);
                        break;
                    case 7:
                        isEmailVerified = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzt(uid, providerId, displayName, photoUrl, email, phoneNumber, isEmailVerified);
        }

        @Override
        public zzt[] newArray(int size) {
            return new zzt[size];
        }
    };
}
