/*
 * Defers one of two calls to a Runnable, chosen by the int passed last to the constructor. The
 * selector 0 calls g.a_2.OooO0Oo, and any other value calls b7.a with the target and a Context.
 */
package com.applovin.exoplayer2.d;

import android.content.Context;

import com.inmobi.media.b7;

public final class OooOOO_2 implements Runnable {
    public final int OooO00o;
    public final Object OooO0O0;
    public final Object OooO;

    public OooOOO_2(Object target, Object argument, int i) {
        this.OooO00o = i;
        this.OooO0O0 = target;
        this.OooO = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO00o) {
            case 0:
                g.a_2.OooO0Oo((g.a_2) this.OooO0O0, (g) this.OooO);
                return;
            // Every nonzero selector takes this branch, and the casts throw if the objects are not
            // a b7 and a Context.
            default:
                b7.a((b7) this.OooO0O0, (Context) this.OooO);
                return;
        }
    }
}
