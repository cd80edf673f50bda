/*
 * Rebuilds a zzbb from a SafeParcel-encoded Parcel whose only known field, id 1, is a typed list
 * of PhoneMultiFactorInfo. Every other id is skipped by its encoded length. If field 1 is absent,
 * zzbb receives null rather than an empty list; if it repeats, the last copy wins.
 */
package app.auth.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.internal.zzbb;

import java.util.ArrayList;

/**
 * Creator for zzbb parcelable objects.
 */
public final class MultiFactorInfoListParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList provider = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(readHeader) != 1) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        provider =
            SafeParcelReader.createTypedList(parcel, readHeader, PhoneMultiFactorInfo.CREATOR);
      }
    }
    // Rejects data that does not end exactly at the header's end position.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new zzbb(provider);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzbb[size];
  }
}
