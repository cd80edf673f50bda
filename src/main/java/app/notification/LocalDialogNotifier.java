/*
 * Picks at most one stored local dialog and shows it, either by routing for pro users or as a
 * big-picture notification. showLocalDialog filters the dialog map by hour, date window, install
 * age, show count and spacing, then draws one candidate weighted by percent. The bean's type, pro
 * status, the shared platform config and tracked activities choose the path. The notification path
 * loads the picture with Glide and posts through BigPictureNotificationTask once the bitmap
 * arrives.
 */
package app.notification;

import app.ads2.RevenueTask;

import app.ads.state.Platform;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.melvalia.today.fun.App;
import com.melvalia.today.fun.statistics.route.Route;
import com.melvalia.today.fun.statistics.utils.AppConfig;
import com.melvalia.today.fun.statistics.utils.UserManager;
import com.evtavia.fcm.beans.DialogBeans;
import com.evtavia.fcm.beans.LocalDialogBeans;
import com.evtavia.fcm.utils.UNotificationUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.strings.StringTable;

import app.core3.ActivityStackManager;

import app.push.FcmManager;

import app.messaging.DialogMessageManager;
import app.messaging.BigPictureNotificationTask;

public final class LocalDialogNotifier {
    public static void showLocalDialog(Context context) {
        DialogBeans localDialogBeans;
        // Recorded on every call before any filtering, so it marks the attempt even when nothing
        // is shown.
        FcmManager.SingletonHolder.instance.lastSyncTime = System.currentTimeMillis();
        Map<String, LocalDialogBeans> dialogBeans = DialogMessageManager.getInstance().loadDialogBeans();
        Calendar instance = Calendar.getInstance();
        // Field 11 is Calendar.HOUR_OF_DAY, 0 to 23 in the device's time zone.
        int i = instance.get(11);
        int i2 = 0;
        // Local dialogs are only shown between 08:00 and 22:00
        if (i < 8 || i >= 22) {
            localDialogBeans = null;
        } else {
            ArrayList arrayList = new ArrayList();
            long timeInMillis = instance.getTimeInMillis();
            for (Map.Entry<String, LocalDialogBeans> entry : dialogBeans.entrySet()) {
                LocalDialogBeans value = entry.getValue();
                // A bean qualifies only if now lies inside begin..end, enough days passed since
                // install, its show count is below its limit and its spacing hours have passed;
                // spacing 3 with a last show at 10:00 qualifies from 13:00.
                if (value.getBegin() <= timeInMillis && value.getEnd() >= timeInMillis && AppConfig.getElapsedDays() >= value.getAfterInstallDays() && value.getShowTimes() < value.getTimes() && value.getLastShowTime() + TimeUnit.HOURS.toMillis((long) value.getSpacingTime()) <= timeInMillis) {
                    i2 += value.getPercent();
                    arrayList.add(value);
                }
            }
            // Null when nothing qualifies or the percents sum to zero or less, since
            // Random.nextInt needs a positive bound.
            if (i2 <= 0 || arrayList.isEmpty()) {
                localDialogBeans = null;
            } else {
                // Pick one candidate at random, weighted by its percent
                int nextInt = new Random().nextInt(i2);
                // Subtracts each percent until the draw goes negative; with percents 30, 50, 20
                // and a draw of 65, 65-30=35 continues and 35-50=-15 stops, choosing the second
                // bean.
                Iterator it = arrayList.iterator();
                do {
                    if (!it.hasNext()) {
                        localDialogBeans = null;
                        break;
                    }
                    localDialogBeans = (LocalDialogBeans) it.next();
                    nextInt -= localDialogBeans.getPercent();
                } while (nextInt >= 0);
            }
        }
        if (localDialogBeans != null) {
            int type = localDialogBeans.getType();
            // Type 0 dialogs, non-pro users and a non-null unsupported platform fall through to
            // the notification path below.
            if (type != 0 && UserManager.getInstance().isProUser()) {
                FcmManager instance2 = FcmManager.SingletonHolder.instance;
                Platform platform = instance2.userConfig;
                if (platform == null || platform.isSupported()) {
                    // With a platform config set and any activity tracked, the method returns
                    // without routing or notifying.
                    if (instance2.userConfig != null) {
                        ActivityStackManager activityStackManager = ActivityStackManager.getInstance();
                        activityStackManager.ownActivities();
                        boolean hasActivities;
                        synchronized (ActivityStackManager.class) {
                            hasActivities = !activityStackManager.activities.isEmpty();
                        }
                        if (hasActivities) {
                            return;
                        }
                    }
                    // With a null platform config this returns without showing anything.
                    if (UserManager.getInstance().isProUser() && (platform = instance2.userConfig) != null && platform.isSupported()) {
                        Route.get().route(context, StringTable.decodeString(-8883160385732L), null, localDialogBeans);
                        return;
                    }
                    return;
                }
            }
            UNotificationUtil uNotificationUtil = new UNotificationUtil(context);
            String url = localDialogBeans.getUrl();
            String picUrl = localDialogBeans.getPicUrl();
            String title = localDialogBeans.getTitle();
            String content = localDialogBeans.getContent();
            RevenueTask revenueTask = new RevenueTask(localDialogBeans, 4);
            try {
                // An empty URL means no notification is posted.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent;
                    if (url.startsWith(StringTable.decodeString(-4283250411716L))) {
                        Objects.requireNonNull(FcmManager.SingletonHolder.instance.userConfig);
                        Context context2 = App.instance;
                        Intent intent2 = context2.getPackageManager().getLaunchIntentForPackage(context2.getPackageName());
                        intent2.putExtra(StringTable.decodeString(-4326200084676L), StringTable.decodeString(-4377739692228L));
                        // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP; a new
                        // task is needed when starting from a notification.
                        intent2.setFlags(335544320);
                        intent2.putExtra(StringTable.decodeString(-4407804463300L), url);
                        intent = intent2;
                    } else {
                        intent = new Intent(StringTable.decodeString(-4424984332484L), Uri.parse(url));
                        intent.setFlags(268435456);
                    }
                    // The truncated time gives a request code that differs per call, so earlier
                    // pending intents are not overwritten; 201326592 is FLAG_UPDATE_CURRENT |
                    // FLAG_IMMUTABLE.
                    PendingIntent activity = PendingIntent.getActivity(uNotificationUtil.context, (int) System.currentTimeMillis(), intent, 201326592);
                    HashMap<String, String> hashMap = new HashMap<>();
                    LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                    for (Map.Entry<String, String> entry2 : hashMap.entrySet()) {
                        headersBuilder.addHeader(entry2.getKey(), entry2.getValue());
                    }
                    GlideUrl headersUrl = new GlideUrl(picUrl, headersBuilder.build());
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(uNotificationUtil.context).asBitmap().load(headersUrl);
                    // Loading is asynchronous; the notification is built in the target once the
                    // bitmap is ready.
                    requestBuilder.into(new BigPictureNotificationTask(uNotificationUtil, title, content, activity, revenueTask));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
