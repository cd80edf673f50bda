/*
 * Receives a loaded bitmap and posts it as a big-picture notification, built with the wrapped
 * utility's context. The app's own icon is used as the small icon when it can be read. After
 * posting, the task may report a statistics event and then runs the optional callback. The title,
 * text, intent and callback are fixed when the task is constructed.
 */
package app.messaging;

import app.app.logging.Logger2;

import app.database.ResultCallback;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.evtavia.fcm.utils.UNotificationUtil;

import app.push.FcmManager;
import app.statistics2.LogStatistics;
import app.strings.StringTable;

public final class BigPictureNotificationTask extends ResultCallback<Bitmap> {
    public final UNotificationUtil notificationUtil;
    public final String title;
    public final String text;
    public final PendingIntent contentIntent;
    public final Action0 callback;

    @Override
    public final void onResult(@NonNull Bitmap result) {
        final PackageManager manager = notificationUtil.context.getPackageManager();
        StringTable.decodeString(-5481546287300L);
        // This default stays if the application info lookup below fails.
        int icon = android.R.drawable.sym_def_app_icon;

        try {
            icon = manager.getApplicationInfo(notificationUtil.context.getPackageName(), 0).icon;
            final String name = manager.getApplicationInfo(notificationUtil.context.getPackageName(), 0).name;
        } catch (Exception e) {
            // Any lookup failure is only logged, and the notification is still posted with the
            // default icon.
            Logger2.log(StringTable.decodeString(-5485841254596L) + e);
        }

        // A null title or text is replaced by a fixed string from StringTable.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(
                notificationUtil.context,
                StringTable.decodeString(-5640460077252L))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(icon)
                .setContentTitle((title == null) ? StringTable.decodeString(-5734949357764L) : title)
                .setContentText((text == null) ? StringTable.decodeString(-5739244325060L) : text)
                .setLargeIcon(result)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(result)
                        .bigLargeIcon(null))
                .setContentIntent(contentIntent);

        final Notification notification = builder.build();
        // Plain assignment replaces any flags build() set, leaving only auto-cancel, so a tap
        // dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager service = (NotificationManager) notificationUtil.context.getSystemService(StringTable.decodeString(-5743539292356L));
        // The fixed id 2 means each new picture notification replaces the previous one posted with
        // this id.
        service.notify(2, notification);

        // The event is reported only when the FCM manager singleton holds a user config.
        if (FcmManager.SingletonHolder.instance.userConfig != null) {
            LogStatistics.reportEventWithPair(StringTable.decodeString(-5799373867204L), StringTable.decodeString(-5859503409348L), StringTable.decodeString(-5915337984196L));
        }

        if (callback != null) {
            callback.call();
        }
    }

    public BigPictureNotificationTask(UNotificationUtil notificationUtil, String title, String text, PendingIntent contentIntent, Action0 callback) {
        this.notificationUtil = notificationUtil;
        this.title = title;
        this.text = text;
        this.contentIntent = contentIntent;
        this.callback = callback;
    }
}
