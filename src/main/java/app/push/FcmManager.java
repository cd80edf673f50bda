/*
 * Holds process-wide push state in a holder-idiom singleton and handles push entry points.
 * handlePushIntent reads two string extras: one picks an analytics event, the other is an activity
 * name or a URI to open, with events logged only while userConfig is set. registerMessaging passes
 * the platform's default name into a Firebase Messaging task chain, then schedulePeriodicWork
 * replaces tagged work with an hourly PeriodicWork request.
 */
package app.push;

import app.loader.SwitchCallback;

import app.ads.state.Platform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.melvalia.today.fun.App;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evtavia.fcm.services.PeriodicWork;

import java.time.Duration;
import java.util.Objects;

import app.network.BillingTaskListener;

import app.strings.StringTable;

import app.statistics2.LogStatistics;

import app.pushstate.PushState;

import app.messaging.DialogMessageManager;

public final class FcmManager {
    /**
     * Written by LocalDialogNotifier each time it runs.
     */
    public long lastSyncTime;
    /**
     * While null, handlePushIntent skips logging, registerMessaging returns early and
     * schedulePeriodicWork throws NullPointerException.
     */
    public Platform userConfig;
    public PushState pushState = new PushState();

    /**
     * The JVM initializes this nested class on first access, creating the instance lazily and
     * thread-safely.
     */
    public static final class SingletonHolder {
        public static final FcmManager instance = new FcmManager();
    }

    public static void handlePushIntent(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String string = extras.getString(StringTable.decodeString(-7001964710084L));
                String string2 = extras.getString(StringTable.decodeString(-7053504317636L));
                // The two extras are handled independently; an event may be logged with no
                // navigation and vice versa.
                if (!TextUtils.isEmpty(string)) {
                    if (StringTable.decodeString(-7070684186820L).equals(string)) {
                        FcmManager fcmManager = SingletonHolder.instance;
                        Platform platform = fcmManager.userConfig;
                        if (platform != null) {
                            LogStatistics.reportEventWithPair(StringTable.decodeString(-7087864056004L), fcmManager.userConfig.getDefaultName(), StringTable.decodeString(-7135108696260L));
                        }
                    } else if (StringTable.decodeString(-7160878500036L).equals(string)) {
                        FcmManager fcmManager2 = SingletonHolder.instance;
                        Platform platform2 = fcmManager2.userConfig;
                        if (platform2 != null) {
                            LogStatistics.reportEventWithPair(StringTable.decodeString(-7190943271108L), StringTable.decodeString(-7238187911364L), StringTable.decodeString(-7294022486212L));
                        }
                    }
                }
                if (!TextUtils.isEmpty(string2)) {
                    // Matching targets name an activity: the text past the prefix length goes with
                    // the original extras to startActivityByName.
                    if (string2.startsWith(StringTable.decodeString(-7319792289988L))) {
                        try {
                            DialogMessageManager.startActivityByName(activity, string2.substring(StringTable.decodeString(-7362741962948L).length()), extras);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // Other targets are parsed as a URI and started with
                            // FLAG_ACTIVITY_NEW_TASK (268435456); the event after startActivity is
                            // logged only if starting did not throw.
                            Intent intent2 = new Intent(StringTable.decodeString(-7405691635908L), Uri.parse(string2));
                            intent2.setFlags(268435456);
                            activity.startActivity(intent2);
                            FcmManager fcmManager3 = SingletonHolder.instance;
                            Platform platform3 = fcmManager3.userConfig;
                            if (platform3 != null) {
                                LogStatistics.reportEventWithPair(StringTable.decodeString(-7521655752900L), string2, StringTable.decodeString(-7577490327748L));
                            }
                        } catch (Exception unused) {
                            FcmManager fcmManager4 = SingletonHolder.instance;
                            Platform platform4 = fcmManager4.userConfig;
                            if (platform4 != null) {
                                LogStatistics.reportEventWithPair(StringTable.decodeString(-7611850066116L), string2, StringTable.decodeString(-7667684640964L));
                            }
                        }
                    }
                }
            }
        }
    }

    public final void schedulePeriodicWork() {
        Objects.requireNonNull(this.userConfig);
        // Cancelling before enqueueing keeps repeated calls from stacking requests under this tag.
        WorkManager.getInstance(App.instance).cancelAllWorkByTag(StringTable.decodeString(-6864525756612L));
        // 3600000 ms is one hour, the repeat interval for PeriodicWork.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PeriodicWork.class, Duration.ofMillis(3600000)).addTag(StringTable.decodeString(-6920360331460L)).build();
        Objects.requireNonNull(this.userConfig);
        WorkManager.getInstance(App.instance).enqueue(request);
    }

    // Hands the default name to the messaging task chain, then schedules the periodic work
    public final void registerMessaging() {
        // Without a platform config neither the messaging task nor the periodic work is set up.
        if (this.userConfig == null) {
            return;
        }
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        String defaultName = this.userConfig.getDefaultName();
        // SwitchCallback runs only after the underlying task succeeds, BillingTaskListener
        // receives the final result, and scheduling below does not wait for either.
        messaging.OooOO0O.onSuccessTask(new SwitchCallback(defaultName, 5)).addOnCompleteListener(new BillingTaskListener(this));
        Objects.requireNonNull(this.userConfig);
        schedulePeriodicWork();
    }
}
