/*
 * Rebuilds a zzr object from a safe-parcel holding up to three nested parcelables: field 1 read
 * with zzx.CREATOR, field 2 with zzp.CREATOR and field 3 with zze.CREATOR. Each nested CREATOR
 * consumes its own header and body, so one field here may span a whole nested object.
 */
package app.auth.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.internal.zzp;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;
import com.google.firebase.auth.zze;

public final class ResultCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int endPosition = SafeParcelReader.validateObjectHeader(parcel);

    zzx user = null;
    zzp providerData = null;
    zze actionCodeSetting = null;

    while (parcel.dataPosition() < endPosition) {
      int field = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(field)) {
        case 1:
          user = SafeParcelReader.createParcelable(parcel, field, zzx.CREATOR);
          break;
        case 2:
          providerData = SafeParcelReader.createParcelable(parcel, field, zzp.CREATOR);
          break;
        case 3:
          actionCodeSetting = SafeParcelReader.createParcelable(parcel, field, zze.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, field);
          break;
      }
    }
    // Throws when parsing stopped anywhere but endPosition.
    SafeParcelReader.ensureAtEnd(parcel, endPosition);
    // Example: a parcel with only field 2 gives zzr(null, providerData, null).
    return new zzr(user, providerData, actionCodeSetting);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzr[size];
  }
}
