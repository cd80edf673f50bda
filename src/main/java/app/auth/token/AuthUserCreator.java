/*
 * Rebuilds a zzx object from a safe-parcel. It reads the object header to learn where the data
 * ends, then reads field headers in a loop and sends each field id to the matching typed reader.
 * Finally it passes all twelve values to the zzx constructor. Fields may arrive in any order and
 * any of them may be absent.
 */
package app.auth.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzzy;
import com.google.firebase.auth.internal.zzbb;
import com.google.firebase.auth.internal.zzt;
import com.google.firebase.auth.internal.zzx;
import com.google.firebase.auth.internal.zzz;
import com.google.firebase.auth.zze;

import java.util.ArrayList;

public final class AuthUserCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the parcel position where this object's fields end; the loop reads until it reaches
    // that position.
    int endPosition = SafeParcelReader.validateObjectHeader(parcel);
    zzzy tokenResponse = null;
    zzt userData = null;
    String email = null;
    String photoUri = null;
    ArrayList<zzt> providerData = null;
    ArrayList<String> unknownField = null;
    String appName = null;
    // Boxed, so an absent field 8 stays null, while the primitive field 10 defaults to false.
    Boolean hasPassword = null;
    zzz metadata = null;
    boolean hasPhoneCredential = false;
    zze actionCodeSetting = null;
    zzbb multiFactor = null;
    while (parcel.dataPosition() < endPosition) {
      // Each header packs a field id and a length, and getFieldId extracts the id; if an id
      // appears twice, the later value overwrites the earlier one.
      int fieldId = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(fieldId)) {
        case 1:
          tokenResponse =
              SafeParcelReader.createParcelable(parcel, fieldId, zzzy.CREATOR);
          break;
        case 2:
          userData = SafeParcelReader.createParcelable(parcel, fieldId, zzt.CREATOR);
          break;
        case 3:
          email = SafeParcelReader.createString(parcel, fieldId);
          break;
        case 4:
          photoUri = SafeParcelReader.createString(parcel, fieldId);
          break;
        case 5:
          providerData = SafeParcelReader.createTypedList(parcel, fieldId, zzt.CREATOR);
          break;
        case 6:
          unknownField = SafeParcelReader.createStringList(parcel, fieldId);
          break;
        case 7:
          appName = SafeParcelReader.createString(parcel, fieldId);
          break;
        case 8:
          hasPassword = SafeParcelReader.readBooleanObject(parcel, fieldId);
          break;
        case 9:
          metadata = SafeParcelReader.createParcelable(parcel, fieldId, zzz.CREATOR);
          break;
        case 10:
          hasPhoneCredential = SafeParcelReader.readBoolean(parcel, fieldId);
          break;
        case 11:
          actionCodeSetting = SafeParcelReader.createParcelable(parcel, fieldId, zze.CREATOR);
          break;
        case 12:
          multiFactor = SafeParcelReader.createParcelable(parcel, fieldId, zzbb.CREATOR);
          break;
        default:
          // Skips the field by its encoded length, so parcels carrying extra ids still parse.
          SafeParcelReader.skipUnknownField(parcel, fieldId);
          break;
      }
    }
    // Throws unless reading stopped exactly at endPosition, for example when a field length ran
    // past the object.
    SafeParcelReader.ensureAtEnd(parcel, endPosition);

    // Example: a parcel holding only fields 3 and 10 yields an object with email and
    // hasPhoneCredential set and every other argument null.
    return new zzx(
        tokenResponse,
        userData,
        email,
        photoUri,
        providerData,
        unknownField,
        appName,
        hasPassword,
        metadata,
        hasPhoneCredential,
        actionCodeSetting,
        multiFactor);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzx[size];
  }
}
