/*
 * Single-method callback invoked through onReady, marked @KeepForSdk like its method.
 */
package app.auth.token;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ReadyCallback {
  @KeepForSdk
  void onReady();
}
