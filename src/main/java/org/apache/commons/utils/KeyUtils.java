package org.apache.commons.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Listens for the home key, the recent-apps key and the screen lock while a screen is open. The
 * system tells of them with a close-system-dialogs broadcast whose "reason" names the key.
 * Registered on construction; the screen unregisters it in onDestroy.
 */
public final class KeyUtils {

    public interface OnHomeKeyListener {
        void onHome();

        void onRecentApps();

        void onLock();
    }

    private final Context context;
    private final OnHomeKeyListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                return;
            }
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason)) {
                listener.onHome();
            } else if ("recentapps".equals(reason)) {
                listener.onRecentApps();
            } else if ("lock".equals(reason)) {
                listener.onLock();
            }
        }
    };

    public KeyUtils(Context context, OnHomeKeyListener listener) {
        this.context = context;
        this.listener = listener;
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS),
                ContextCompat.RECEIVER_EXPORTED);
    }

    public void unregisterReceiver() {
        context.unregisterReceiver(receiver);
    }
}
