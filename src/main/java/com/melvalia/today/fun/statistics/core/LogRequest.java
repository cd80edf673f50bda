package com.melvalia.today.fun.statistics.core;

import android.app.Activity;

import com.melvalia.today.fun.statistics.api.LogCallback;
import com.melvalia.today.fun.statistics.repository.beans.LogStatus;

import java.util.List;

/**
 * One ad request of a sense (page): the activity that shows it, the ordered ad entries still to
 * try (StatisticsUtil takes them off one by one), and the callback told of the result.
 */
public class LogRequest {
    /** A request of a loading sense, or of a close-page sense, is under way. */
    public static boolean isSenseLoading;
    public static boolean isSenseCloseLoading;

    private final Activity activity;
    private final String senseName;
    private final List<LogStatus> logStatuses;
    private LogCallback logCallback;

    public LogRequest(Activity activity, String senseName, List<LogStatus> logStatuses) {
        this.activity = activity;
        this.senseName = senseName;
        this.logStatuses = logStatuses;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getSenseName() {
        return senseName;
    }

    public List<LogStatus> getLogStatuses() {
        return logStatuses;
    }

    public LogCallback getLogCallback() {
        return logCallback;
    }

    public void setLogCallback(LogCallback logCallback) {
        this.logCallback = logCallback;
    }

    // An entry's ad id is its unit id on the platform
    public String getAdUnitId(String adid) {
        return adid;
    }
}
