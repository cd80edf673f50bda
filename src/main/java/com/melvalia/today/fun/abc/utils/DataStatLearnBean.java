package com.melvalia.today.fun.abc.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.melvalia.today.fun.statistics.repository.beans.BaseStatisticsBean;

/**
 * The "learn" statistics record of this install: the app's package and version, encoded as JSON to
 * name the record (AdClickReporter.uploadLearnStat).
 */
public class DataStatLearnBean extends BaseStatisticsBean {
    public String packageName;
    public String versionName;
    public long versionCode;

    public DataStatLearnBean(Context context) {
        packageName = context.getPackageName();
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
            versionCode = info.getLongVersionCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getTag() {
        return new Gson().toJson(this);
    }
}
