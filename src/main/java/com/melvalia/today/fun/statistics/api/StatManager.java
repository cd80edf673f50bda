package com.melvalia.today.fun.statistics.api;

/**
 * Entry of the statistics module: holds the app's StatisticsApi, tells which ad SDKs the app
 * carries, and runs tasks on the main thread.
 */
public final class StatManager {

    private static final StatManager instance = new StatManager();

    /** Set once the MobileFuse SDK reports that it has started. */
    public static boolean isMobileFuseInit;

    private StatisticsApi statisticsApi;

    public static StatManager getInstance() {
        return instance;
    }

    /** The app hands over its StatisticsApi once, when it starts. */
    public static void init(StatisticsApi statisticsApi) {
        instance.statisticsApi = statisticsApi;
    }

    public StatisticsApi getStatisticsApi() {
        return statisticsApi;
    }

    /** Runs the task on the main thread, through the handler the app gives. */
    public void postRunOnUiThread(Runnable runnable) {
        statisticsApi.getMainHandler().post(runnable);
    }

    public boolean isHasAdmobSDK() {
        return hasClass("com.google.android.gms.ads.AdRequest");
    }

    public boolean isHasMax() {
        return hasClass("com.applovin.sdk.AppLovinSdk");
    }

    public boolean isHasIronSourceSDK() {
        return hasClass("com.ironsource.mediationsdk.IronSource");
    }

    public boolean isHasInmobiSDK() {
        return hasClass("com.inmobi.sdk.InMobiSdk");
    }

    public boolean isHasMintegralSDK() {
        return hasClass("com.mbridge.msdk.out.MBridgeIds");
    }

    public boolean isHasVungleSDK() {
        return hasClass("com.vungle.warren.Vungle");
    }

    public boolean isHasAdcolonySDK() {
        return hasClass("com.adcolony.sdk.AdColony");
    }

    public boolean isHasMobileFuseSDK() {
        return hasClass("com.mobilefuse.sdk.MobileFuse");
    }

    // An SDK is carried when its entry class is on the class path.
    private static boolean hasClass(String className) {
        try {
            Class.forName(className, false, StatManager.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
