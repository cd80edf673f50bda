package com.melvalia.today.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.quota.AdEngineTest;
import ad.quota.AdQuotaManager;
import app.core2.SubscriptionStatus;
import app.helper.PreferenceStore;
import app.prefs.AppPreferences;

/**
 * Start path (jobs 2, 3, 4, 5): a first run goes from the splash to the guide; finishing the guide
 * opens home, and a later run goes from the splash to home, which shows both tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    static final String SPLASH = "com.melvalia.today.fun.activity.SplashActivity";
    static final String GUIDE = "com.melvalia.today.fun.activity.guide.GuidePageActivity";
    static final String MAIN = "com.melvalia.today.fun.MainActivity";
    static final String OPEN_LOADING = "com.melvalia.today.fun.ui.activity.open_loading.OpenLoadingActivity";

    @Test
    public void firstRunReachesGuideThenLaterRunReachesHomeWithBothTabs() throws Exception {
        launch(SPLASH);
        assertEquals(GUIDE, nextStarted(10));

        Activity guide = launch(GUIDE);
        List<View> buttons = new ArrayList<>();
        collect(guide.getWindow().getDecorView(), R.id.navigation_next, buttons);
        assertEquals(2, buttons.size());
        buttons.get(0).performClick();
        buttons.get(1).performClick();
        assertEquals(MAIN, nextStarted(1));
        assertTrue(MMKV.defaultMMKV().containsKey("UsageTimes"));
        assertTrue(PreferenceStore.getInstance().getBoolean("KEY_HAS_GUIDE", false));

        launch(SPLASH);
        assertEquals(MAIN, nextStarted(30));
        Activity home = launch(MAIN);
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertNotNull(tabs);
        assertEquals(2, tabs.getTabCount());
    }

    /** Job 2: on a later run the splash shows the app-open ad its rules give, then opens home. */
    @Test
    public void laterRunShowsTheOpenAdThenOpensHome() throws Exception {
        openAdRules();
        MMKV.defaultMMKV().encode("UsageTimes", 1);

        Activity splash = launch(SPLASH);
        assertEquals(MAIN, nextStarted(10));
        assertEquals(1, new AdQuotaManager(splash, "app_open").getDayCount());
    }

    /** A user with ads, no app-open ad shown today, and a rule giving the app-open page AdMob's. */
    private static void openAdRules() {
        AdEngineTest.rules("app_open", 5, "{\"name\":0,\"type\":6,\"adid\":\"admob-open\",\"namePercent\":1,\"typePercent\":1}");
        AppPreferences prefs = AppPreferences.Companion.getInstance();
        prefs.setSecondString("");
        prefs.setLongValue(AdQuotaManager.Companion.getTodayStartMillis());
        // An earlier test's subscription stays in the shared status otherwise.
        SubscriptionStatus.getInstance().setSubStatus(0);
    }

    /**
     * Warm start (job 3): before the guide is done it sends the user to the guide; after it, the
     * screen shows the open ad (its revenue is tracked) and closes once the ad is over, leaving the
     * user where they were.
     */
    @Test
    public void warmStartSendsToGuideOrShowsTheOpenAd() throws Exception {
        // This test's own preferences: an earlier test may have finished the guide.
        PreferenceStore.instance = null;
        // A screen that comes back from the background opens the loading screen.
        launch(MAIN);
        nextStarted(0);
        LAUNCHED.get(0).pause().stop().start().resume();
        assertEquals(OPEN_LOADING, nextStarted(0));

        launch(OPEN_LOADING);
        assertEquals(GUIDE, nextStarted(1));

        PreferenceStore.getInstance().putBoolean("KEY_HAS_GUIDE", true);
        openAdRules();
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).clearLoggedEvents();
        Activity loading = launch(OPEN_LOADING);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, new AdQuotaManager(loading, "app_open").getDayCount());
        assertTrue(loading.isFinishing());
        assertTrue(FirebaseAnalytics.getInstance(loading).getLoggedEvents().stream()
                .anyMatch(event -> event.name.equals("Ad_Impression_Revenue")));
    }

    static Activity launch(String name) throws Exception {
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, new Intent()).setup();
        LAUNCHED.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Screens launched by a test are closed after it, so the app's foreground count starts at 0. */
    static final List<ActivityController<? extends Activity>> LAUNCHED = new ArrayList<>();

    @After
    public void closeScreens() {
        closeLaunched();
    }

    static void closeLaunched() {
        for (ActivityController<? extends Activity> controller : LAUNCHED) {
            controller.pause().stop().destroy();
        }
        LAUNCHED.clear();
    }

    /**
     * Moves the clock on up to the given seconds until a screen of the app is started (a permission
     * request is passed over); its class name.
     */
    static String nextStarted(int seconds) {
        for (int i = 0; i <= seconds; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next;
            while ((next = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    return next.getComponent().getClassName();
                }
            }
        }
        return null;
    }

    static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }
}
