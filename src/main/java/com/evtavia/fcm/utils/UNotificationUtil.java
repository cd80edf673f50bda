package com.evtavia.fcm.utils;

import android.app.PendingIntent;
import android.content.Context;

import com.bumptech.glide.Glide;

import app.messaging.BigPictureNotificationTask;

/**
 * Posts the app's message notifications from the context it holds.
 */
public final class UNotificationUtil {
    public final Context context;

    public UNotificationUtil(Context context) {
        this.context = context;
    }

    /** Loads the picture and then posts it as a big-picture notification that opens the intent. */
    public static void showNotification(Context context, String title, String content, String picUrl, PendingIntent intent) {
        UNotificationUtil util = new UNotificationUtil(context);
        Glide.with(context).asBitmap().load(picUrl).into(new BigPictureNotificationTask(util, title, content, intent, null));
    }
}
