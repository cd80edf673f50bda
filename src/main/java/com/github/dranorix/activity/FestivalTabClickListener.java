package com.github.dranorix.activity;

import android.view.View;

/**
 * The festival page's year card: selects the year period.
 */
public final class FestivalTabClickListener implements View.OnClickListener {
    public final FestivalActivity activity;

    public FestivalTabClickListener(FestivalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.selectedTab = 2;
        activity.applyColorScheme();
    }
}
