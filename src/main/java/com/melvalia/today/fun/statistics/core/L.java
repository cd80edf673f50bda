package com.melvalia.today.fun.statistics.core;

import android.util.Log;

// Debug log of the statistics module
public final class L {
    public static void log(String message) {
        Log.d("statistics", message);
    }
}
