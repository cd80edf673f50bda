package com.melvalia.today.fun.statistics.api;

import android.view.View;

import com.melvalia.today.fun.statistics.repository.beans.LogStatus;

/**
 * Told what happens to the ad of a LogRequest: loaded (with its view, if it has one), shown,
 * clicked, closed, or no ad at all.
 */
public interface LogCallback {
    void onAdLoadWithAdid(Object ad, View view, LogStatus logStatus, String senseName, String adid);

    void onAdShow(LogStatus logStatus, String senseName, String adid);

    void onAdClicked(LogStatus logStatus, String senseName, String adid);

    void onAdClose(Object ad, LogStatus logStatus, String senseName, String adid);

    void onCustomFail(String message);
}
