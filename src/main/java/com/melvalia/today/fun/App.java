package com.melvalia.today.fun;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.billing4.StatisticsApiImpl;
import app.core2.AppSingleton;
import app.core2.SubscriptionStatus;
import com.melvalia.today.fun.statistics.api.StatManager;
import app.ads.state.Platform;
import app.core3.ActivityStackManager;
import app.core3.RemoteDataSyncer;
import app.festival.FestivalActivityCallbacks;
import app.push.FcmManager;
import app.state.AppController;
import appsession.DefaultSession;
import com.melvalia.today.fun.activity.SplashActivity;
import com.melvalia.today.fun.service.TranslateUpdate;
import com.melvalia.today.fun.ui.activity.open_loading.OpenLoadingActivity;

/**
 * The application: global state that the screens share, posting helpers, and the entitlement checks.
 * Every entitlement check reads the subscription state that the billing flow stores.
 */
public class App extends Application implements Configuration.Provider {

    public static App instance;
    public static Context context;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /** Placement id of the screen that asks for a full-screen ad. */
    public static int foregroundPid;
    /** Placement id of the screen that shows an ad scene (jokes details). */
    public static int adScene;
    public static boolean adShowing;
    public static boolean adClicked;
    public static boolean isAdClicked;
    public static boolean displayMetricsPending;
    public static int openAdCounter;
    public static long startTime;
    public static boolean isStartupRunning;
    public static boolean isVipUser;
    public static boolean isSubUser;
    public static boolean submitPTReviewForPro;

    private static int startedActivities;

    /**
     * Screen width, height and density in dpi, measured once by the warm-start screen; -1 until
     * then.
     */
    public int lastVersionCode = -1;
    public int lastPidCheck = -1;
    public int density = -1;

    public static App getInstance() {
        return instance;
    }

    public int getDensity() {
        return density;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        AppSingleton.getInstance().context = context;
        StatManager.init(new StatisticsApiImpl());
        startTime = System.currentTimeMillis();
        refreshAppState();
        // Uploads the statistics when the last upload is 8 hours old.
        app.service.StatUploadService.startIfNotRunning(this);
        registerActivityLifecycleCallbacks(new ForegroundCounter());
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        AppController.Companion.getInstance().setSession(new DefaultSession());
        registerActivityLifecycleCallbacks(AppController.Companion.getInstance().getLifecycleCallbacks());
        // The festival icon over matching screens.
        registerActivityLifecycleCallbacks(new FestivalActivityCallbacks());
        // The remote config as last stored.
        TranslateUpdate.getInstance(this);
        // Push messages: the push config, the topic subscription and the hourly work.
        FcmManager.SingletonHolder.instance.userConfig = new PushConfig(getPackageName());
        FcmManager.SingletonHolder.instance.registerMessaging();
        // The remote config (stored and applied); a fresh one asks again for the channel's ad
        // messages and the ad rules (StartupTasks.refreshUserChannel).
        RemoteDataSyncer.getInstance().fetchServerConfig();
        // The server's ad messages, dialog messages and festivals, each when its interval is due.
        RemoteDataSyncer.getInstance().fetchAdConfig(false);
        RemoteDataSyncer.getInstance().fetchDialogMessages(false);
        RemoteDataSyncer.getInstance().fetchFestivalData(false);
    }

    /** WorkManager starts on first use with its default settings (the hourly push work). */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * What the config event (MateEvent) carries once the server's config is applied: the app, whose
     * state the subscribers read again.
     */
    public static Object getEventData() {
        return instance;
    }

    /** Re-reads the entitlement into the fields that screens read directly. */
    public static void refreshAppState() {
        isVipUser = isPremium();
        isSubUser = isVipUser;
    }

    // Scheduling helpers.

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /** Posts the task once: a pending post of the same task is dropped first. */
    public static void postDelayedUnique(Runnable task, long delayMillis) {
        mainHandler.removeCallbacks(task);
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /** Runs the task off the main thread. */
    public static void runTask(Runnable task) {
        executor.execute(task);
    }

    /** Posts an event to the app's event bus. */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    // Foreground state.

    /**
     * Whether this is a pro-review build (submitPTReviewForPro): the broken screen then opens a
     * locked crack without its unlock, as it hides its how-to-prank button for VIP users, pro-review
     * builds and an unlocked "broken".
     */
    public static boolean isInForeground() {
        return submitPTReviewForPro;
    }

    public static boolean isForeground() {
        return startedActivities > 0;
    }

    public static boolean isFullAdShowing() {
        return adShowing;
    }

    public static boolean isOpenAdShowing() {
        return adShowing;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isDebugMode() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isAppEnabled() {
        return true;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The jokes list shows its default layout (0). */
    public static int getListMode() {
        return 0;
    }

    // Entitlement: a subscription, as the billing flow stored it, removes ads and unlocks all content.

    public static boolean isPremium() {
        return SubscriptionStatus.isSubscribed();
    }

    public static boolean isSubscribed() { return isPremium(); }
    public static boolean isVip() { return isPremium(); }
    public static boolean isVipUser() { return isPremium(); }
    public static boolean isPurchased() { return isPremium(); }
    public static boolean hasPurchased() { return isPremium(); }
    public static boolean isAdFree() { return isPremium(); }
    public static boolean isFullAdFree() { return isPremium(); }
    public static boolean isAdsDisabled() { return isPremium(); }
    public static boolean isAdDisabled() { return isPremium(); }
    public static boolean isAdRemoved() { return isPremium(); }
    public static boolean isAdSuppressed() { return isPremium(); }
    public static boolean isAnyEffectEnabled() { return isPremium(); }
    public static boolean isUnlockFree() { return isPremium(); }
    public static boolean isAllUnlocked() { return isPremium(); }
    public static boolean isCategoryUnlocked(String category) { return isPremium(); }
    public static boolean isUnlocked(String content) { return isPremium(); }

    /** No promotion, review build or festival switch is on unless the server's config turns it on. */
    public static boolean isPromo() { return false; }
    public static boolean isAuditMode() { return submitPTReviewForPro; }
    public static boolean isFestivalBlocked() { return false; }
    public static boolean isTouTiaoIdIdentificationOpen() { return false; }

    /** The push config of this install: its topic name, and local dialog notifications on. */
    private static final class PushConfig implements Platform {
        private final String defaultName;

        PushConfig(String defaultName) {
            this.defaultName = defaultName;
        }

        @Override public String getDefaultName() { return defaultName; }
        @Override public boolean isSupported() { return true; }
    }

    /**
     * Counts the started screens. A screen coming back after the whole app went to the background
     * (a warm start) first shows the open-ad loading screen; the splash has its own open ad.
     */
    private static final class ForegroundCounter implements ActivityLifecycleCallbacks {
        private boolean wasInBackground;

        @Override public void onActivityStarted(Activity activity) {
            if (startedActivities == 0 && wasInBackground && !(activity instanceof SplashActivity)
                    && !(activity instanceof OpenLoadingActivity)) {
                activity.startActivity(new Intent(activity, OpenLoadingActivity.class));
            }
            startedActivities++;
        }
        @Override public void onActivityStopped(Activity activity) {
            startedActivities--;
            wasInBackground = startedActivities == 0;
        }
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
