/*
 * Posts a rich notification for one unread news item, with at most one post per minute. The
 * constructor registers the notification channel, so an instance must exist before
 * showNewsNotification is called. The method takes an item from NewsCache, builds a PendingIntent
 * that opens NewsPageActivity, and loads the item's image with Glide. The notification is posted
 * only once the bitmap arrives. After that it stores timestamps and reports an event.
 */
package com.melvalia.today.fun.utils;

import com.melvalia.today.fun.R;
import app.database.ResultCallback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melvalia.today.fun.statistics.events.beans.NewsAdapterBeans;
import com.melvalia.today.fun.ui.activity.news.NewsPageActivity;

import java.util.concurrent.TimeUnit;

import news.NewsCache;

import app.helper.PreferenceStore;

import app.statistics2.LogStatistics;

import app.strings2.LegacyStringDecoder;

public class NotificationUtil {

    public Context context;

    static {
        LegacyStringDecoder.decode(-31238075262993L);
        LegacyStringDecoder.decode(-31323974608913L);
    }

    public NotificationUtil(Context context) {
        this.context = context;
        String channelID = LegacyStringDecoder.decode(-30267412654097L);
        String channelName = LegacyStringDecoder.decode(-30353312000017L);
        NotificationChannel channel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_LOW);

        NotificationManager manager = (NotificationManager) this.context.getSystemService(LegacyStringDecoder.decode(-30439211345937L));
        manager.createNotificationChannel(channel);
    }

    public final void showNewsNotification() {
        // at most one news notification per minute
        if (System.currentTimeMillis() - PreferenceStore.getInstance().getLong(LegacyStringDecoder.decode(-30550880495633L), 0L) < TimeUnit.MINUTES.toMillis(1L)) {
            return;
        }
        NewsAdapterBeans unreadNews = NewsCache.consumeUnreadNews();
        // Every field shown or passed on must be non-null, or nothing is posted.
        if (unreadNews != null && unreadNews.getTitle() != null && unreadNews.getAuthor() != null && unreadNews.getSource() != null && unreadNews.getUrlToImage() != null && unreadNews.getUrl() != null && unreadNews.getDescription() != null) {
            final NewsAdapterBeans newsBean = unreadNews;
            Intent intent = new Intent(this.context, NewsPageActivity.class);
            intent.putExtra(LegacyStringDecoder.decode(-30645369776145L), newsBean);
            intent.putExtra(LegacyStringDecoder.decode(-30666844612625L), true);
            intent.putExtra(LegacyStringDecoder.decode(-30696909383697L), LegacyStringDecoder.decode(-30744154023953L));
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a later news
            // item's extras replace the earlier ones.
            final PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, 33554432 | PendingIntent.FLAG_UPDATE_CURRENT);
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap().load(newsBean.getUrlToImage());
            // The post happens asynchronously. If the image never loads, nothing is posted and no
            // timestamp is written.
            requestBuilder.into(new ResultCallback<Bitmap>() {
                @Override
                public final void onResourceReady(@NonNull Object resource) {
                    Bitmap bitmap = (Bitmap) resource;
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(NotificationUtil.this.context, LegacyStringDecoder.decode(-62445307635729L));
                    NotificationCompat.Builder contentIntent = builder.setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_news_notification).setContentTitle(newsBean.getTitle()).setContentText(newsBean.getSource()).setLargeIcon(bitmap).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null)).setContentIntent(pendingIntent);
                    Notification build = contentIntent.build();
                    build.flags = 16;
                    NotificationManager notificationManager = (NotificationManager) NotificationUtil.this.context.getSystemService(LegacyStringDecoder.decode(-62531206981649L));
                    // The fixed id 256 makes each news notification replace the one before it.
                    notificationManager.notify(256, build);
                    // Timestamps are written only after notify, so only posted notifications count
                    // toward the throttle.
                    PreferenceStore.getInstance().putLong(LegacyStringDecoder.decode(-62587041556497L), System.currentTimeMillis());
                    PreferenceStore.getInstance().putLong(LegacyStringDecoder.decode(-62698710706193L), System.currentTimeMillis());
                    LogStatistics.reportEventWithTwoPairs(LegacyStringDecoder.decode(-62793199986705L), LegacyStringDecoder.decode(-62844739594257L), LegacyStringDecoder.decode(-62883394299921L), LegacyStringDecoder.decode(-62913459070993L), LegacyStringDecoder.decode(-62964998678545L));
                }
            });
        }
    }
}
