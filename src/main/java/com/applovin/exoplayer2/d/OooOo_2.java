/*
 * Defers one of four calls to a Runnable, chosen by the int passed last to the constructor. The
 * selectors 0, 1 and 2 pick a g.a_2 call, a w call and an Action1 call, and any larger or negative
 * value calls b8.a. The target and argument are stored untyped and cast only in run(), so a
 * mismatch fails when the task runs.
 */
package com.applovin.exoplayer2.d;

import com.applovin.exoplayer2.l.w;
import com.melvalia.today.fun.statistics.utils.action.Action1;
import com.inmobi.media.b8;
import com.inmobi.media.de;

import java.util.Map;

import app.strings2.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class OooOo_2 implements Runnable {
    public final int OooO00o;
    public final Object OooO0O0;
    public final Object OooO;

    public OooOo_2(Object target, Object argument, int i) {
        this.OooO00o = i;
        this.OooO0O0 = target;
        this.OooO = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO00o) {
            case 0:
                g.a_2.OooO0OO((g.a_2) this.OooO0O0, (g) this.OooO);
                return;
            case 1:
                w.OooO00o((w) this.OooO0O0, (w.b) this.OooO);
                return;
            case 2:
                final Action1 action1 = (Action1) this.OooO0O0;
                final Map map = (Map) this.OooO;
                // Each check throws before action1.call runs if its object is null, and its
                // message text comes from StringDecoder.
                Intrinsics.checkNotNullParameter(action1, StringDecoder.decode(-237058256610330181L));
                Intrinsics.checkNotNullParameter(map, StringDecoder.decode(-237058308149937733L));
                action1.call(map);
                return;
            default:
                b8.a((b8) this.OooO0O0, (de) this.OooO);
                return;
        }
    }
}
