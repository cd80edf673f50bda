/*
 * Rebuilds a zzz from a SafeParcel-encoded Parcel holding two long fields. Field 1 and field 2
 * become the first and second constructor arguments, and other ids are skipped by their encoded
 * length. A field that never appears stays 0, so an empty body yields zzz(0, 0).
 */
package app.auth.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.internal.zzz;

/**
 * Creator for zzz parcelable objects.
 */
public final class LongPairParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    long ownedTokens = 0;
    long currentUser = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      if (fieldId == 1) {
        ownedTokens = SafeParcelReader.readLong(parcel, readHeader);
      } else if (fieldId != 2) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        currentUser = SafeParcelReader.readLong(parcel, readHeader);
      }
    }
    // Fails if reading stopped short of, or ran past, the end the header announced.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new zzz(ownedTokens, currentUser);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzz[size];
  }
}
