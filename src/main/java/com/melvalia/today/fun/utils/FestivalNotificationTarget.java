/*
 * Receives a loaded bitmap and posts a festival notification built from it.
 */
package com.melvalia.today.fun.utils;

import app.database.ResultCallback;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.github.dranorix.beans.ResponseFestival;

/**
 * The caller configures the builder beforehand. Only the title, the text and the expanded picture
 * style are set here.
 */
public final class FestivalNotificationTarget extends ResultCallback<Bitmap> {
    public final ResponseFestival festival;
    public final NotificationManager notificationManager;
    public final NotificationCompat.Builder builder;

    @Override
    public final void onResourceReady(@NonNull Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        builder.setContentTitle(festival.getFestivalNoticeTitle())
                .setContentText(festival.getFestivalNoticeDescription())
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null));
        Notification build = builder.build();
        // The fixed id 2 makes each festival notification replace the previous one.
        notificationManager.notify(2, build);
    }

    public FestivalNotificationTarget(NotificationCompat.Builder builder, ResponseFestival festival, NotificationManager notificationManager) {
        this.builder = builder;
        this.festival = festival;
        this.notificationManager = notificationManager;
    }
}
