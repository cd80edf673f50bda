package com.melvalia.today.fun.statistics;

import android.content.Context;

import app.helper.AdClickReporter;

public final class StatTools {
    /**
     * The 8-hourly upload: records the learn stat, posts the cached type-21 logs, then the
     * type-1000 records up to the limit.
     */
    public static void uploadData8Hours(Context context) {
        AdClickReporter.uploadLearnStat(context);
        AdClickReporter.uploadCachedLogs(context);
        AdClickReporter.uploadLimitedLogs(context);
    }
}
