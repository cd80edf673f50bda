/*
 * Registers a low-importance notification channel under a fixed id as soon as an instance is
 * built. It holds the context only for later use.
 */
package com.melvalia.today.fun.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * 推送工具类
 */
public class AppNotificationUtils {

    public Context context;
    public AppNotificationUtils (Context context) {
        this.context = context;
        // NotificationChannel exists only from Android 8 on, so this constructor needs that API
        // level.
        NotificationChannel channel = new NotificationChannel("com.melvalia.today.fun.toda", "NotificationService", NotificationManager.IMPORTANCE_LOW);
        NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }
}
