// Stand-in for Firebase Auth internals (com.google.firebase:firebase-auth, not served): zzzy, a token
// response: zzf() the refresh token, zzj() whether the access token is still valid.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzzy {

    /** Five minutes: a token this close to expiry is treated as expired. */
    private static final long EXPIRY_BUFFER_MILLIS = 300_000L;

    public final String refreshToken;
    public final String accessToken;
    public final long expiresInSeconds;
    public final long issuedAtMillis;

    public zzzy(String refreshToken, String accessToken, long expiresInSeconds, long issuedAtMillis) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresInSeconds = expiresInSeconds;
        this.issuedAtMillis = issuedAtMillis;
    }

    public String zzf() {
        return refreshToken;
    }

    public boolean zzj() {
        return System.currentTimeMillis() + EXPIRY_BUFFER_MILLIS < issuedAtMillis + expiresInSeconds * 1000L;
    }

    public static final Parcelable.Creator<zzzy> CREATOR = new Parcelable.Creator<zzzy>() {
        @Override
        public zzzy createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String refreshToken = null;
            String accessToken = null;
            long expiresIn = 0;
            long issuedAt = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        refreshToken = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        accessToken = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        expiresIn = SafeParcelReader.readLong(parcel, header);
                        break;
                    case 6:
                        issuedAt = SafeParcelReader.readLong(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzzy(refreshToken, accessToken, expiresIn, issuedAt);
        }

        @Override
        public zzzy[] newArray(int size) {
            return new zzzy[size];
        }
    };
}
