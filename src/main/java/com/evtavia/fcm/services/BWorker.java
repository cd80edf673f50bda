package com.evtavia.fcm.services;

import android.os.Bundle;

/**
 * Reads push message extras: a notification field arrives under its short key ("gcm.n.") or its
 * long one ("gcm.notification.").
 */
public final class BWorker {
    public static final String SHORT_PREFIX = "gcm.n.";
    public static final String LONG_PREFIX = "gcm.notification.";

    /** The key under which the bundle holds the field: the given one, or its other form when only that is there. */
    public static String resolveKey(Bundle bundle, String key) {
        if (bundle.containsKey(key) || !key.startsWith(SHORT_PREFIX)) {
            return key;
        }
        String longKey = LONG_PREFIX + key.substring(SHORT_PREFIX.length());
        return bundle.containsKey(longKey) ? longKey : key;
    }
}
