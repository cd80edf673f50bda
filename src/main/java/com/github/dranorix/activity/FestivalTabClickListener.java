/*
 * Click handler that selects tab index 2 on a FestivalActivity and reapplies its color scheme to
 * match.
 */
package com.github.dranorix.activity;

import android.view.View;

public final class FestivalTabClickListener implements View.OnClickListener {
    public final FestivalActivity activity;

    @Override
    public final void onClick(View v) {
        activity.selectedTab = 2;
        activity.applyColorScheme();
    }

    public FestivalTabClickListener(FestivalActivity activity) {
        this.activity = activity;
    }
}
