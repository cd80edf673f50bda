// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): zzae,
// a multi-factor resolver: factors, session, app name, credential, user.
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import java.util.ArrayList;

public final class zzae implements Parcelable {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, factors, false);
        SafeParcelWriter.writeParcelable(parcel, 2, session, flags, false);
        SafeParcelWriter.writeString(parcel, 3, firebaseAppName, false);
        SafeParcelWriter.writeParcelable(parcel, 4, credential, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 5, user, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<zzae> CREATOR = new Parcelable.Creator<zzae>() {
        @Override
        public zzae createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            ArrayList<PhoneMultiFactorInfo> factors = null;
            zzag session = null;
            String firebaseAppName = null;
            com.google.firebase.auth.zze credential = null;
            zzx user = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        factors = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                        break;
                    case 2:
                        session = SafeParcelReader.createParcelable(parcel, header, zzag.CREATOR);
                        break;
                    case 3:
                        firebaseAppName = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        credential = SafeParcelReader.createParcelable(parcel, header, com.google.firebase.auth.zze.CREATOR);
                        break;
                    case 5:
                        user = SafeParcelReader.createParcelable(parcel, header, zzx.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzae(factors, session, firebaseAppName, credential, user);
        }

        @Override
        public zzae[] newArray(int size) {
            return new zzae[size];
        }
    };
}
