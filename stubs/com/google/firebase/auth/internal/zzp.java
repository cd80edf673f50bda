// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): zzp,
// the sign-in's additional user info.
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzp implements Parcelable {

    public final String providerId;
    public final String userId;
    public final boolean isNewUser;

    public zzp(String providerId, String userId, boolean isNewUser) {
        this.providerId = providerId;
        this.userId = userId;
        this.isNewUser = isNewUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, providerId, false);
        SafeParcelWriter.writeString(parcel, 2, userId, false);
        SafeParcelWriter.writeBoolean(parcel, 3, isNewUser);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<zzp> CREATOR = new Parcelable.Creator<zzp>() {
        @Override
        public zzp createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String providerId = null;
            String userId = null;
            boolean isNewUser = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        providerId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        userId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        isNewUser = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzp(providerId, userId, isNewUser);
        }

        @Override
        public zzp[] newArray(int size) {
            return new zzp[size];
        }
    };
}
