// Stand-in for Play services basement (com.google.android.gms:play-services-basement, not in the local repository): KeepForSdk.
package com.google.android.gms.common.annotation;

public @interface KeepForSdk {
}
