/*
 * Defers one of two calls to a Runnable, chosen by the int passed last to the constructor. The
 * selector 0 calls g.a_2.OooO0o0 on the target and argument, and any other value calls
 * Store.OooO00o.
 */
package com.applovin.exoplayer2.d;

import com.unity3d.services.store.core.api.Store;

public final class OooOOOO_2 implements Runnable {
    public final int OooO00o;
    public final Object OooO0O0;
    public final Object OooO;

    public OooOOOO_2(Object target, Object argument, int i) {
        this.OooO00o = i;
        this.OooO0O0 = target;
        this.OooO = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO00o) {
            case 0:
                g.a_2.OooO0o0((g.a_2) this.OooO0O0, (g) this.OooO);
                return;
            // Every nonzero selector, not only 1, reaches this branch, and its casts expect an
            // Integer and a String.
            default:
                Store.OooO00o((Integer) this.OooO0O0, (String) this.OooO);
                return;
        }
    }
}
