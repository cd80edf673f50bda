package com.evtavia.fcm.utils;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.melvalia.today.fun.R;

import app.messaging.BigPictureNotificationTask;
import app.strings.StringTable;

/**
 * Posts the app's message notifications from the context it holds, on the channel it creates.
 */
public final class UNotificationUtil {
    public final Context context;

    public UNotificationUtil(Context context) {
        this.context = context;
        // The channel BigPictureNotificationTask posts on.
        NotificationManagerCompat.from(context).createNotificationChannel(new NotificationChannelCompat.Builder(
                StringTable.decodeString(-5640460077252L), NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.app_name)).build());
    }

    /** Loads the picture and then posts it as a big-picture notification that opens the intent. */
    public static void showNotification(Context context, String title, String content, String picUrl, PendingIntent intent) {
        UNotificationUtil util = new UNotificationUtil(context);
        Glide.with(context).asBitmap().load(picUrl).into(new BigPictureNotificationTask(util, title, content, intent, null));
    }
}
