// Stand-in for Play services basement (com.google.android.gms:play-services-basement, not in the local repository): VisibleForTesting.
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
