/*
 * Declares one callback method that receives a failure Status.
 */
package app.auth.token;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
  /** Receives a status. */
  void onError(Status status);
}
