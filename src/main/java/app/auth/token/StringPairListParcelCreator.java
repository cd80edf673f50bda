/*
 * Rebuilds a zzag from a SafeParcel-encoded Parcel with two string fields and one list. Ids 1 and
 * 2 are read as strings and id 3 as a typed list of PhoneMultiFactorInfo, and these go to the zzag
 * constructor in that order. Other ids are skipped by their encoded length, and a known field that
 * is absent reaches the constructor as null.
 */
package app.auth.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.internal.zzag;

import java.util.ArrayList;

/**
 * Creator for zzag parcelable objects.
 */
public final class StringPairListParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String currentUser = null;
    String password = null;
    ArrayList temporaryProof = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      if (fieldId == 1) {
        currentUser = SafeParcelReader.createString(parcel, readHeader);
      } else if (fieldId == 2) {
        password = SafeParcelReader.createString(parcel, readHeader);
      } else if (fieldId != 3) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        temporaryProof =
            SafeParcelReader.createTypedList(parcel, readHeader, PhoneMultiFactorInfo.CREATOR);
      }
    }
    // Fails when the reads do not end exactly where the header said the object ends.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new zzag(currentUser, password, temporaryProof);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzag[size];
  }
}
