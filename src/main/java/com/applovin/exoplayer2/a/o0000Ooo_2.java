package com.applovin.exoplayer2.a;

import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * Passes a call on to the action it wraps (the home screen's entry ad closing hands over to
 * MaxAdRevenueHandler).
 */
public final class o0000Ooo_2 implements Action0 {
    public final Action0 action;

    public o0000Ooo_2(Action0 action) {
        this.action = action;
    }

    @Override
    public void call() {
        action.call();
    }
}
