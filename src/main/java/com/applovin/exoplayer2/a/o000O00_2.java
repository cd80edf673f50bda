package com.applovin.exoplayer2.a;

import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * An action that does nothing, for a callback slot the caller leaves empty.
 */
public final class o000O00_2 implements Action0 {
    public static final o000O00_2 OooO0O0 = new o000O00_2();

    @Override
    public void call() {
    }
}
