// Stand-in for Play Billing's internal type com.google.android.gms.internal.play_billing.zzhe,
// a holder whose zzc() gives its value; the app only reads it.
package com.google.android.gms.internal.play_billing;

public abstract class zzhe {
    public abstract Object zzc();
}
