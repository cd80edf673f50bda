/*
 * Immutable holder of five strings assigned once by the constructor with no checks; nonce is the
 * only field marked as allowed to be null.
 */
package app.auth.token;

import androidx.annotation.Nullable;

public final class UserInfoData {

  public final String uid;
  public final String email;
  public final String token;
  @Nullable public final String nonce;
  public final String providerId;

  public UserInfoData(
      String uid, String email, String token, @Nullable String nonce, String providerId) {
    this.uid = uid;
    this.email = email;
    this.token = token;
    this.nonce = nonce;
    this.providerId = providerId;
  }
}
