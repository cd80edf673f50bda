/*
 * The statistics module reaches the app only through this interface, which StatManager.init
 * stores. Until that call StatManager holds null, so any call made through it, such as
 * postRunOnUiThread, throws. HTTP results do not come back as return values: get and post report
 * through Action1 callbacks, which receive the response stream on success or the Exception on
 * failure.
 */
package com.melvalia.today.fun.statistics.api;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.melvalia.today.fun.statistics.repository.beans.BaseStatisticsBean;
import com.melvalia.today.fun.statistics.utils.action.Action1;

import java.io.InputStream;
import java.util.Map;

import app.ads.init.AdInitCallback;

/**
 * What the statistics module needs from the app: logging, HTTP, platform keys and app services.
 */
public interface StatisticsApi {
    void saveLog(String name, String className, String action, String appName, String errorMsg, String mobileModel,
            String param1, String param2, String param3);

    void saveLog(String s, String s1, String s2, String s3, String s4);

    void saveLog(String s, String s1, String s2);

    void saveLog(String s);

    void get(String url, Map<String, String> headers, Action1<InputStream> successCallback,
            Action1<Exception> failureCallback);

    void post(String url, String data, Map<String, String> headers, Action1<InputStream> successCallback,
            Action1<Exception> failureCallback);

    int getLimitNumber();

    AdInitCallback getAdapterApi();

    String getAdcolonyAppId();

    BaseStatisticsBean getDataStatLearnBean(Context app);

    boolean isAdDebug();

    String getIronSourceAppKey();

    String getPangleAppId();

    String getInmobiAppId();

    String getVungleAppId();

    String getMobileFuseAppKey();

    boolean isLocked(String s);

    void onAdRevenueCall(Object data);

    int getProductId();

    String getAndroidId(Context context);

    int getVersionCode(Context context);

    int getAppIcon();

    /**
     * StatManager.postRunOnUiThread posts to this handler, so the handler must be bound to the
     * main looper for those tasks to run on the main thread.
     */
    Handler getMainHandler();

    Application getApplication();

    String getAdLogUrl();

    String getDayLiveUrl();

    boolean isDebug();
}
