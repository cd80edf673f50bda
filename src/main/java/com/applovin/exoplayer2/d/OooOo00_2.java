/*
 * Defers one of two calls to a Runnable, chosen by the int passed last to the constructor. The
 * selector 0 calls g.a_2.OooO0o, and any other value calls a1.b with a com.inmobi.media.g and a
 * String.
 */
package com.applovin.exoplayer2.d;

import com.inmobi.media.a1;

public final class OooOo00_2 implements Runnable {
    public final int OooO00o;
    public final Object OooO0O0;
    public final Object OooO;

    public OooOo00_2(Object target, Object argument, int i) {
        this.OooO00o = i;
        this.OooO0O0 = target;
        this.OooO = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO00o) {
            case 0:
                g.a_2.OooO0o((g.a_2) this.OooO0O0, (g) this.OooO);
                return;
            // Every nonzero selector falls through to here.
            default:
                a1.b((com.inmobi.media.g) this.OooO0O0, (String) this.OooO);
                return;
        }
    }
}
