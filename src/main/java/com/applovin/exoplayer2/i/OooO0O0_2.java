package com.applovin.exoplayer2.i;

import com.github.dranorix.activity.FestivalActivity;
import com.github.dranorix.utils.action.MiddleAction1;

/**
 * Receives the festival page's year price from its product query and shows it on the year card
 * and texts.
 */
public final class OooO0O0_2 implements MiddleAction1<String> {
    public final FestivalActivity activity;

    public OooO0O0_2(FestivalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(String price) {
        activity.yearPriceLabel = price;
        activity.applyColorScheme();
    }
}
