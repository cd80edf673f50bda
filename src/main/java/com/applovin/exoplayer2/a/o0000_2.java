package com.applovin.exoplayer2.a;

import com.github.dranorix.activity.FestivalActivity;
import com.github.dranorix.utils.action.MiddleAction1;

/**
 * Receives a price from a product query; kind picks the branch. 2: the festival page's week price
 * is shown on its week card and texts.
 */
public final class o0000_2 implements MiddleAction1<String> {
    public final Object target;
    public final int kind;

    public o0000_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void call(String price) {
        switch (kind) {
            case 2: {
                FestivalActivity activity = (FestivalActivity) target;
                activity.weekPriceLabel = price;
                activity.applyColorScheme();
                return;
            }
            default:
        }
    }
}
