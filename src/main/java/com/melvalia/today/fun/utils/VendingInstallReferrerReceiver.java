/*
 * Classifies the install from the referrer string that arrives in an Intent extra, then refreshes
 * channel and app state. The receiver entry point calls handleReferrer with fromReceiver true; the
 * flag picks the preference key that stores the raw referrer. A referrer matching any of three
 * transformed patterns marks a paid channel; otherwise the user is set to non-buy. A one-time
 * bucketed timing event is also reported.
 */
package com.melvalia.today.fun.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.common.core.utils.DateUtils;
import com.melvalia.today.fun.App;
import com.melvalia.today.fun.statistics.utils.UserManager;

import app.helper.PreferenceStore;
import app.core3.StartupTasks;

import app.statistics2.LogStatistics;

import app.strings2.LegacyStringDecoder;

public class VendingInstallReferrerReceiver extends BroadcastReceiver {
    static {
        LegacyStringDecoder.decode(-33587422373905L);
        LegacyStringDecoder.decode(-33746336163857L);
        LegacyStringDecoder.decode(-34162947991569L);
        LegacyStringDecoder.decode(-34304681912337L);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calls from the receiver store the referrer with a default value when it is missing.
        handleReferrer(intent, true);
    }

    /**
     * A null intent or a null action does nothing. Any exception in the sequence is printed, and
     * the steps after it are skipped.
     */
    public final void handleReferrer(Intent intent, boolean fromReceiver) {
        if (intent != null) {
            try {
                if (intent.getAction() != null) {
                    String stringExtra = intent.getStringExtra(LegacyStringDecoder.decode(-31409873954833L));
                    // The match is true if the extra equals the first pattern or contains the
                    // second or third. A null extra always falls into the non-buy branch.
                    if (stringExtra == null || !(stringExtra.equals(DateUtils.transformText(LegacyStringDecoder.decode(-31448528660497L))) || stringExtra.contains(DateUtils.transformText(LegacyStringDecoder.decode(-31865140488209L))) || stringExtra.contains(DateUtils.transformText(LegacyStringDecoder.decode(-32006874408977L))))) {
                        // The matching branch does not call setIsBuyUser. It only sets a
                        // preference flag and saves a different channel value.
                        UserManager.getInstance().setIsBuyUser(false);
                        UserManager.getInstance().saveBuyUserChannel(LegacyStringDecoder.decode(-32281752315921L));
                    } else {
                        PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-32148608329745L), true);
                        UserManager.getInstance().saveBuyUserChannel(LegacyStringDecoder.decode(-32247392577553L));
                    }
                    if (fromReceiver) {
                        PreferenceStore instance = PreferenceStore.getInstance();
                        // Only the receiver path replaces a null referrer with a default. The
                        // other path may store null under its own key.
                        if (stringExtra == null) {
                            stringExtra = LegacyStringDecoder.decode(-32410601334801L);
                        }
                        instance.putString(LegacyStringDecoder.decode(-32311817086993L), stringExtra);
                    } else {
                        PreferenceStore.getInstance().putString(LegacyStringDecoder.decode(-32432076171281L), stringExtra);
                    }
                    StartupTasks.refreshUserChannel();
                    // This runs once: the flag defaults to true and is cleared at the end of this
                    // block. It also needs the stored timestamp to fall on the current day.
                    if (PreferenceStore.getInstance().getBoolean(LegacyStringDecoder.decode(-32487910746129L), true) && android.text.format.DateUtils.isToday(PreferenceStore.getInstance().getLong(LegacyStringDecoder.decode(-32586694993937L), 0L))) {
                        // seconds elapsed since the stored start time, reported in buckets
                        long seconds = (int) ((System.currentTimeMillis() - PreferenceStore.getInstance().getLong(LegacyStringDecoder.decode(-32732723882001L), 0L)) / 1000L);
                        if (seconds < 4L) {
                            LogStatistics.reportEventWithPair(LegacyStringDecoder.decode(-32878752770065L), LegacyStringDecoder.decode(-32921702443025L), LegacyStringDecoder.decode(-32951767214097L));
                        } else if (seconds < 6L) {
                            LogStatistics.reportEventWithPair(LegacyStringDecoder.decode(-32960357148689L), LegacyStringDecoder.decode(-33003306821649L), LegacyStringDecoder.decode(-33033371592721L));
                        } else if (seconds < 8L) {
                            LogStatistics.reportEventWithPair(LegacyStringDecoder.decode(-33041961527313L), LegacyStringDecoder.decode(-33084911200273L), LegacyStringDecoder.decode(-33114975971345L));
                        } else if (seconds < 10L) {
                            LogStatistics.reportEventWithPair(LegacyStringDecoder.decode(-33123565905937L), LegacyStringDecoder.decode(-33166515578897L), LegacyStringDecoder.decode(-33196580349969L));
                        } else {
                            LogStatistics.reportEventWithPair(LegacyStringDecoder.decode(-33205170284561L), LegacyStringDecoder.decode(-33248119957521L), LegacyStringDecoder.decode(-33278184728593L));
                        }
                        PreferenceStore.getInstance().putBoolean(LegacyStringDecoder.decode(-33286774663185L), false);
                    }
                    LogStatistics.logMessage(UserManager.getInstance().isProUser() ? LegacyStringDecoder.decode(-33385558910993L) : LegacyStringDecoder.decode(-33432803551249L));
                    // The pro check is repeated here, so the logged message and the printed type
                    // come from separate reads.
                    String userType = UserManager.getInstance().isProUser() ? LegacyStringDecoder.decode(-33492933093393L) : LegacyStringDecoder.decode(-33505817995281L);
                    Log.i(LegacyStringDecoder.decode(-33518702897169L), LegacyStringDecoder.decode(-33548767668241L) + userType);
                    App.refreshAppState();
                    StartupTasks.uploadStatsIfNeeded();
                    try {
                        // saveInitialChannel is wrapped on its own, so its failure prints its own
                        // trace.
                        StartupTasks.saveInitialChannel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }
}
