/*
 * Forwards notification clicks to DialogMessageActivity without ever showing itself: onCreate
 * finishes at once with no transition, then acts on the "key_page" extra. createPageIntent builds
 * a PendingIntent for this activity and sends it right away. A static timestamp drops launches
 * closer together than six seconds across all instances. For page 512 the dialog JSON is built
 * from the notification's title, body and image; for 768 the incoming extras are forwarded
 * unchanged; other pages only finish.
 */
package com.evtavia.fcm.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.OooOO0O_2;
import androidx.camera.core.o0OO00O_2;

import com.google.gson.Gson;
import com.evtavia.fcm.beans.DialogBeans;
import com.evtavia.fcm.services.BWorker;

import java.util.concurrent.TimeUnit;

import app.statistics2.LogStatistics;

import app.push.FcmManager;

import app.ads.state.Platform;

public class NActivity extends Activity {
    public static final int DEFAULT_PAGE = 0;

    /**
     * Shared by every instance and compared with SystemClock.elapsedRealtime(), so it measures
     * time since boot and is unaffected by wall-clock changes.
     */
    public static long lastLaunchTime = 0;

    public int page;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity context. The PendingIntent
     * is sent before it is returned, so calling this already launches the page, and a canceled
     * send is only printed.
     */
    public static PendingIntent createPageIntent(Context context, @Nullable Bundle extras, int pageId) {
        Intent pageIntent = new Intent(context, NActivity.class);
        pageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pageIntent.putExtra("key_page", pageId);
        if (extras != null) {
            pageIntent.putExtras(extras);
        }

        // Truncating the current time to int gives a request code that usually differs between
        // calls, so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier pending intent
        // for this activity.
        int requestCode = (int) System.currentTimeMillis();
        int intentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, pageIntent, intentFlags);

        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

        return pendingIntent;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);

        Intent intent = getIntent();
        page = intent.getIntExtra("key_page", DEFAULT_PAGE);
        // Finishing first means nothing is ever displayed; the rest of onCreate still runs, and
        // the zero transition suppresses the closing animation.
        finish();
        overridePendingTransition(0, 0);

        // ignore repeated launches within six seconds
        long currentTime = SystemClock.elapsedRealtime();
        // For example, a launch at 10000 ms followed by one at 14000 ms gives 4000 < 6000, so the
        // second is ignored; a launch at 17000 ms passes and becomes the new baseline.
        if (currentTime - lastLaunchTime < TimeUnit.SECONDS.toMillis(6L)) {
            return;
        }

        lastLaunchTime = SystemClock.elapsedRealtime();

        try {
            getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (page != 512) {
                if (page == 768) {
                    Platform uConfig = FcmManager.SingletonHolder.instance.userConfig;
                    if (uConfig != null) {
                        LogStatistics.reportEventWithPair("server_action", "notification", "click");
                    }

                    new Handler(Looper.getMainLooper()).postDelayed(new OooOO0O_2(this, 3), 1000L);

                    // The copied extras are forwarded as they are, so they must already carry
                    // key_news_data, or DialogMessageActivity exits at once.
                    Bundle bundle = new Bundle(intent.getExtras());
                    Intent dialogIntent = new Intent(this, DialogMessageActivity.class);
                    dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    dialogIntent.putExtras(bundle);
                    startActivity(dialogIntent);
                }
            } else {
                Platform uConfig = FcmManager.SingletonHolder.instance.userConfig;
                if (uConfig != null) {
                    LogStatistics.reportEventWithPair("fcm_dialog", uConfig.getDefaultName(), "click");
                }

                new Handler(Looper.getMainLooper()).postDelayed(new o0OO00O_2(this, 7), 1000L);

                Gson gson = new Gson();

                // Title, body and image are read under keys chosen by BWorker.resolveKey, while
                // the target URL comes from the plain popupUrl extra. The bean is serialized into
                // key_news_data, which DialogMessageActivity parses back with Gson.
                Bundle bundle = new Bundle(intent.getExtras());
                String title = bundle.getString(BWorker.resolveKey(bundle, "gcm.n.title"));
                String content = bundle.getString(BWorker.resolveKey(bundle, "gcm.n.body"));
                String pic = bundle.getString(BWorker.resolveKey(bundle, "gcm.n.image"));
                String url = bundle.getString("popupUrl");

                DialogBeans dialogBeans = new DialogBeans("fcm", 0, 0, 0L, 0L, 0, 0, 1, title, content, pic, url, "OK", false);
                bundle.putSerializable("key_news_data", gson.toJson(dialogBeans));

                Intent dialogIntent = new Intent(this, DialogMessageActivity.class);
                dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialogIntent.putExtras(bundle);
                startActivity(dialogIntent);
            }
        } catch (Exception e) {
            // Any failure here is only printed, and the activity, already finished, simply ends.
            e.printStackTrace();
        }
    }
}
