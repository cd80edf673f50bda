package app.auth.token;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Marker interface.
 */
@KeepForSdk
public interface Marker {}
