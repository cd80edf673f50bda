/*
 * Trampoline activity opened from a notification. It reads the notification type from the intent
 * and finishes itself at once. Only for type 256 does it start MainActivity. If the intent also
 * carries a ResponseFestival, it logs and reports an event that includes the festival name and
 * opens that festival through FestivalManager. Any other type just closes with nothing shown.
 */
package com.github.dranorix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melvalia.today.fun.MainActivity;
import com.github.dranorix.beans.ResponseFestival;

import app.core2.FestivalManager;

import app.strings.StringLookup;

import app.billing4.SubscriptionManager;

import app.festival.AppEnvironment;

import app.statistics2.LogStatistics;

public class NotificationEnterActivity extends Activity {
    public int notificationType;
    public SubscriptionManager subscribeManager;

    static {
        StringLookup.lookup(-56828518753408L);
        StringLookup.lookup(-56789864047744L);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeManager = (SubscriptionManager) AppEnvironment.getInstance().createPlatformHandle();
        Intent rawIntent = getIntent();
        notificationType = rawIntent.getIntExtra(StringLookup.lookup(-65981094061184L), 0);
        AppEnvironment.getInstance().createPlatformHandle();
        Intent openMainIntent = new Intent(this, MainActivity.class);
        // finish() only marks the activity to close; the code below still runs, so the next
        // screens start as this one leaves.
        finish();
        if (notificationType == 256) {
            // 603979776 is FLAG_ACTIVITY_CLEAR_TOP combined with FLAG_ACTIVITY_SINGLE_TOP, so an
            // existing MainActivity is reused rather than stacked.
            openMainIntent.setFlags(603979776);
            startActivity(openMainIntent);
            ResponseFestival festival = (ResponseFestival) rawIntent.getSerializableExtra(StringLookup.lookup(-66079878308992L));
            // Without a festival extra, only MainActivity is started and nothing is reported.
            if (festival != null) {
                AppEnvironment.getInstance().createPlatformHandle();
                LogStatistics.logMessage(StringLookup.lookup(-57090511758464L));
                subscribeManager.reportEvent(
                        StringLookup.lookup(-57043267118208L),
                        StringLookup.lookup(-57116281562240L),
                        StringLookup.lookup(-56940187903104L) + festival.getFestivalName(),
                        StringLookup.lookup(-56905828164736L),
                        StringLookup.lookup(-56991727510656L));
                FestivalManager.openFestival(this, festival);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
