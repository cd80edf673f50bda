// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): zzag,
// a multi-factor session: pending credential, id token and the factors.
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import java.util.ArrayList;

public final class zzag implements Parcelable {

    public final String idToken;
    public final String pendingCredential;
    public final ArrayList<PhoneMultiFactorInfo> factors;

    public zzag(String idToken, String pendingCredential, ArrayList<PhoneMultiFactorInfo> factors) {
        this.idToken = idToken;
        this.pendingCredential = pendingCredential;
        this.factors = factors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, idToken, false);
        SafeParcelWriter.writeString(parcel, 2, pendingCredential, false);
        SafeParcelWriter.writeTypedList(parcel, 3, factors, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<zzag> CREATOR = new Parcelable.Creator<zzag>() {
        @Override
        public zzag createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String idToken = null;
            String pendingCredential = null;
            ArrayList<PhoneMultiFactorInfo> factors = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        idToken = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        pendingCredential = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        factors = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzag(idToken, pendingCredential, factors);
        }

        @Override
        public zzag[] newArray(int size) {
            return new zzag[size];
        }
    };
}
