/*
 * Gives the statistics module the host app's services and settings. Logging overloads forward to
 * LogStatistics according to their argument count. GET and POST go through OkHttpUtils with
 * callbacks that deliver the body stream or an exception. The remaining methods return
 * configuration, such as ad network identifiers, the product number, device details, the app icon,
 * the main handler and the application instance. Several values are fixed constants, and the two
 * URLs are produced by DateUtils.transformText from encoded strings.
 */
package app.billing4;

import app.ads.init.AdInitCallback;
import app.ads.state.AdInitHolder;
import app.ads.state.NetworkConfig;
import app.core2.DeviceInfo;
import app.core3.AdRulesUtils;
import app.helper.PreferenceStore;
import app.statistics2.LogStatistics;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.common.core.utils.DateUtils;
import com.melvalia.today.fun.App;
import com.melvalia.today.fun.R;
import com.melvalia.today.fun.abc.utils.DataStatLearnBean;
import com.melvalia.today.fun.statistics.api.StatisticsApi;
import com.melvalia.today.fun.statistics.repository.beans.BaseStatisticsBean;
import com.melvalia.today.fun.statistics.utils.action.Action1;
import com.github.draletro.okhttp.repository.utils.OkHttpUtils;

import java.io.InputStream;
import java.util.Map;

final public class StatisticsApiImpl implements StatisticsApi {
    @Override
    public void saveLog(String name, String className, String action, String appName, String errorMsg, String mobileModel, String param1, String param2, String param3) {
        // Each saveLog overload passes its arguments in unchanged order to the LogStatistics
        // method for its arity.
        LogStatistics.reportEventWithFourPairs(name, className, action, appName, errorMsg, mobileModel, param1, param2, param3);
    }

    @Override
    public void saveLog(String s, String s1, String s2, String s3, String s4) {
        LogStatistics.reportEventWithTwoPairs(s, s1, s2, s3, s4);
    }

    @Override
    public void saveLog(String s, String s1, String s2) {
        LogStatistics.reportEventWithPair(s, s1, s2);
    }

    @Override
    public void saveLog(String s) {
        LogStatistics.logMessage(s);
    }

    @Override
    public void get(String url, Map<String, String> headers, Action1<InputStream> successCallback, Action1<Exception> failureCallback) {
        // GetCallback takes the failure action first, so the argument order is swapped relative to
        // this method's parameters.
        OkHttpUtils.get(url, headers, new GetCallback(failureCallback, successCallback));
    }

    @Override
    public void post(String url, String data, Map<String, String> headers, Action1<InputStream> successCallback, Action1<Exception> failureCallback) {
        // The same failure-first order applies to PostCallback.
        OkHttpUtils.post(url, data, headers, new PostCallback(failureCallback, successCallback));
    }

    @Override
    public int getLimitNumber() {
        // Reads NetworkConfig.maxRetries on every call, so later changes to it are seen.
        return NetworkConfig.maxRetries;
    }

    @Override
    public AdInitCallback getAdapterApi() {
        // A new AdInitHolder is created per call, so callers never share an instance through this
        // method.
        return new AdInitHolder();
    }

    @Override
    public String getAdcolonyAppId() {
        return "YOUR_ADCOLONY_APP_ID";
    }

    @Override
    public BaseStatisticsBean getDataStatLearnBean(Context app) {
        // A new bean is built per call from the supplied context.
        return new DataStatLearnBean(app);
    }

    @Override
    public boolean isAdDebug() {
        // The stored "KEY_IS_TEST_A" flag decides this, falling back to false when it has never
        // been saved.
        return PreferenceStore.getInstance().getBoolean("KEY_IS_TEST_A", false);
    }

    @Override
    public String getIronSourceAppKey() {
        return "YOUR_IRONSOURCE_APP_KEY";
    }

    @Override
    public String getPangleAppId() {
        return "";
    }

    @Override
    public String getInmobiAppId() {
        return "YOUR_INMOBI_APP_ID";
    }

    @Override
    public String getVungleAppId() {
        return "YOUR_VUNGLE_APP_ID";
    }

    @Override
    public String getMobileFuseAppKey() {
        // Returns NetworkConfig.preferenceKey, read at call time.
        return NetworkConfig.preferenceKey;
    }

    @Override
    public boolean isLocked(String s) {
        // Inverts the unlock rule: a platform that AdRulesUtils does not report as unlocked counts
        // as locked.
        return !AdRulesUtils.isPlatformUnlocked(s);
    }

    @Override
    public void onAdRevenueCall(Object data) {
        // do nothing
    }

    @Override
    public int getProductId() {
        return 806;
    }

    @Override
    public String getAndroidId(Context context) {
        return DeviceInfo.getAndroidId(context);
    }

    @Override
    public int getVersionCode(Context context) {
        return DeviceInfo.getVersionCode(context);
    }


    @Override
    public int getAppIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public Handler getMainHandler() {
        return App.mainHandler;
    }

    @Override
    public Application getApplication() {
        return App.instance;
    }

    @Override
    public String getAdLogUrl() {
        // transformText runs on every call, and the result is not cached.
        return DateUtils.transformText("B31C24A4D2E76BAE3F5927044E76B80845FE55809D714E244684CDA5B1D6726D2FE94B5D128A40BD55FFD9C579EC534C");
    }

    @Override
    public String getDayLiveUrl() {
        // Computed the same way as getAdLogUrl, from a separate encoded constant.
        return DateUtils.transformText("B31C24A4D2E76BAE3F5927044E76B80845FE55809D714E244684CDA5B1D6726D7DE0A790DAB75E6070F0C30F11FA5C714C100A51D3F97842C3B9543F9A88FBE4");
    }

    @Override
    public boolean isDebug() {
        // Fixed false, independent of the preference read by isAdDebug.
        return false;
    }
}
