// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): zzr,
// the result of a sign-in: user, additional info, credential.
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzr implements Parcelable {

    public final zzx user;
    public final zzp additionalUserInfo;
    public final com.google.firebase.auth.zze credential;

    public zzr(zzx user, zzp additionalUserInfo, com.google.firebase.auth.zze credential) {
        this.user = user;
        this.additionalUserInfo = additionalUserInfo;
        this.credential = credential;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, user, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, additionalUserInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, credential, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<zzr> CREATOR = new Parcelable.Creator<zzr>() {
        @Override
        public zzr createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            zzx user = null;
            zzp additionalUserInfo = null;
            com.google.firebase.auth.zze credential = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        user = SafeParcelReader.createParcelable(parcel, header, zzx.CREATOR);
                        break;
                    case 2:
                        additionalUserInfo = SafeParcelReader.createParcelable(parcel, header, zzp.CREATOR);
                        break;
                    case 3:
                        credential = SafeParcelReader.createParcelable(parcel, header, com.google.firebase.auth.zze.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzr(user, additionalUserInfo, credential);
        }

        @Override
        public zzr[] newArray(int size) {
            return new zzr[size];
        }
    };
}
