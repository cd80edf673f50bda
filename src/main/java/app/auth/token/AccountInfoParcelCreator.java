/*
 * Rebuilds a com.google.firebase.auth.internal.zzae from a SafeParcel-encoded Parcel.
 * createFromParcel reads the object header to find where the object ends. It then reads field
 * headers one at a time up to that position, stores each known field in a local and skips the
 * rest. The five locals are passed to the zzae constructor in field-id order, and newArray
 * supplies typed arrays for the Parcelable contract.
 */
package app.auth.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.internal.zzag;
import com.google.firebase.auth.internal.zzx;
import com.google.firebase.auth.zze;

import java.util.ArrayList;

/**
 * Creator for zzae parcelable objects.
 */
public final class AccountInfoParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is the end position of this object's data, not a field count; the loop
    // stops once dataPosition reaches it.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList oauthAccessToken = null;
    zzag oauthTokenAndSecret = null;
    String providerId = null;
    zze providerData = null;
    zzx user = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          oauthAccessToken =
              SafeParcelReader.createTypedList(parcel, readHeader, PhoneMultiFactorInfo.CREATOR);
          break;
        case 2:
          oauthTokenAndSecret =
              SafeParcelReader.createParcelable(parcel, readHeader, zzag.CREATOR);
          break;
        case 3:
          providerId = SafeParcelReader.createString(parcel, readHeader);
          break;
        case 4:
          providerData = SafeParcelReader.createParcelable(parcel, readHeader, zze.CREATOR);
          break;
        case 5:
          user = SafeParcelReader.createParcelable(parcel, readHeader, zzx.CREATOR);
          break;
        // Unknown ids are skipped by their encoded length, so data carrying extra fields still
        // parses; a known field that never appears stays null.
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    // Checks that the reads ended exactly at the header's end position, so a misaligned read fails
    // instead of returning a partly read object.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new com.google.firebase.auth.internal.zzae(oauthAccessToken, oauthTokenAndSecret, providerId, providerData, user);
  }

  @Override
  public final Object[] newArray(int size) {
    return new com.google.firebase.auth.internal.zzae[size];
  }
}
