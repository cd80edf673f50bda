/*
 * Rebuilds a zzp object from a safe-parcel by reading field headers until the object's end
 * position. Field 1 is a string passed as providerId, field 2 a string passed as userId, and field
 * 3 a boolean. Absent strings stay null and an absent boolean stays false.
 */
package app.auth.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.internal.zzp;

public final class ProviderDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int endPosition = SafeParcelReader.validateObjectHeader(parcel);
    boolean isNewUser = false;
    String userId = null;
    String providerId = null;
    while (parcel.dataPosition() < endPosition) {
      int fieldId = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(fieldId)) {
        case 1:
          providerId = SafeParcelReader.createString(parcel, fieldId);
          break;
        case 2:
          userId = SafeParcelReader.createString(parcel, fieldId);
          break;
        case 3:
          isNewUser = SafeParcelReader.readBoolean(parcel, fieldId);
          break;
        default:
          // Skipping by encoded length keeps unknown ids from derailing the loop.
          SafeParcelReader.skipUnknownField(parcel, fieldId);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, endPosition);
    // Arguments go in field-id order 1, 2, 3, whatever order the fields were read in.
    return new zzp(providerId, userId, isNewUser);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzp[i];
  }
}
