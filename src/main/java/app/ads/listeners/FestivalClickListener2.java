/*
 * Click listener that calls `createPlatformHandle` on the `AppEnvironment` instance and logs a
 * looked-up message. It then opens the festival captured at construction, using the captured
 * activity.
 */
package app.ads.listeners;

import android.app.Activity;
import android.view.View;

import com.github.dranorix.beans.ResponseFestival;

import app.festival.AppEnvironment;

import app.core2.FestivalManager;

import app.statistics2.LogStatistics;

import app.strings.StringLookup;

public final class FestivalClickListener2 implements View.OnClickListener {
    public final Activity activity;
    public final ResponseFestival festival;

    public FestivalClickListener2(Activity activity, ResponseFestival responseFestival) {
        this.activity = activity;
        this.festival = responseFestival;
    }

    @Override
    public final void onClick(View view) {
        AppEnvironment.getInstance().createPlatformHandle();
        // The logged text is resolved through `StringLookup` from a fixed key; this key is what
        // sets this listener apart from its sibling classes.
        LogStatistics.logMessage(StringLookup.lookup(-48144094880896L));
        FestivalManager.openFestival(this.activity, this.festival);
    }
}
