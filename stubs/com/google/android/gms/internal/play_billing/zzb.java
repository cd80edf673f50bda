// Stand-in for Play Billing's internal logger (com.google.android.gms.internal.play_billing.zzb).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {

    private zzb() {
    }

    /** Verbose log. */
    public static void zzj(String tag, String message) {
        Log.v(tag, message);
    }

    /** Warning log. */
    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
