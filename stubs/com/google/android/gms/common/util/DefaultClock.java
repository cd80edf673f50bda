// Stand-in for Play services basement (com.google.android.gms:play-services-basement, not in the local repository): DefaultClock.
package com.google.android.gms.common.util;

import android.os.SystemClock;

public class DefaultClock {

    private static final DefaultClock INSTANCE = new DefaultClock();

    public static DefaultClock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
