/*
 * Purchase button handler for a FestivalActivity. It first reports an event and logs a statistic,
 * then starts a subscription purchase for the product tied to the selected tab: 0 uses the week
 * id, 1 the month id, any other value the year id. Every purchase goes through the activity's
 * festivalLoader, with its festivalKey, loadCallback and loadErrorCallback.
 */
package com.github.dranorix.activity;

import android.text.TextUtils;
import android.view.View;

import app.strings.StringLookup;

import app.statistics2.LogStatistics;

public final class FestivalShareClickListener implements View.OnClickListener {
    public final FestivalActivity activity;

    @Override
    public final void onClick(View v) {
        // Reporting and logging happen before the tab check, so they run on every click even when
        // no purchase follows.
        activity.festivalLoader.reportEvent(StringLookup.lookup(-66844382487680L),
                StringLookup.lookup(-66917396931712L),
                activity.festivalKey,
                StringLookup.lookup(-66878742226048L),
                StringLookup.lookup(-66689763665024L));
        LogStatistics.logMessage(StringLookup.lookup(-66663993861248L));
        // selectedTab is set elsewhere. FestivalTabClickListener, for example, sets 2, which falls
        // to the year branch.
        if (activity.selectedTab == 0) {
            // An empty product id for the chosen tab skips the purchase silently; the same check
            // guards the month and year branches.
            if (!TextUtils.isEmpty(activity.festival.getFestivalWeekId())) {
                activity.festivalLoader.purchaseSubscription(activity,
                        activity.festival.getFestivalWeekId(),
                        StringLookup.lookup(-66732713337984L),
                        activity.festivalKey,
                        activity.loadCallback,
                        activity.loadErrorCallback);
            }
        } else if (activity.selectedTab == 1) {
            if (!TextUtils.isEmpty(activity.festival.getFestivalMonthId())) {
                activity.festivalLoader.purchaseSubscription(activity,
                        activity.festival.getFestivalMonthId(),
                        StringLookup.lookup(-66556619678848L),
                        activity.festivalKey,
                        activity.loadCallback,
                        activity.loadErrorCallback);
            }
        } else {
            if (!TextUtils.isEmpty(activity.festival.getFestivalYearId())) {
                activity.festivalLoader.purchaseSubscription(activity,
                        activity.festival.getFestivalYearId(),
                        StringLookup.lookup(-66655403926656L),
                        activity.festivalKey,
                        activity.loadCallback,
                        activity.loadErrorCallback);
            }
        }
    }

    public FestivalShareClickListener(FestivalActivity activity) {
        this.activity = activity;
    }
}
