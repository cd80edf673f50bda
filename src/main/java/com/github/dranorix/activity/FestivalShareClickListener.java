package com.github.dranorix.activity;

import android.view.View;

import app.strings.StringLookup;

/**
 * The festival page's action button: buys the period the user selected (0 week, 1 month, any
 * other value year) through the page's subscription manager, with the page's callbacks.
 */
public final class FestivalShareClickListener implements View.OnClickListener {
    public final FestivalActivity activity;

    public FestivalShareClickListener(FestivalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String productId;
        if (activity.selectedTab == 0) {
            productId = activity.festival.getFestivalWeekId();
        } else if (activity.selectedTab == 1) {
            productId = activity.festival.getFestivalMonthId();
        } else {
            productId = activity.festival.getFestivalYearId();
        }
        activity.festivalLoader.purchaseSubscription(activity, productId, StringLookup.lookup(-67522987320448L), activity.festivalKey, activity.loadCallback, activity.loadErrorCallback);
    }
}
