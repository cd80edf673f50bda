/*
 * Tests the ad placement flow end to end under Robolectric. Each test writes a page's rule
 * Base64-encoded into AppPreferences, then asks FullAdController or AdQuotaManager to place that
 * page's ad. It advances the main looper by hand so loads, dialogs and timeouts run. It then reads
 * the outcome from the controller's current ad, the listener's events, the page's day count, the
 * latest dialog or logged analytics events. Shared static state is reset in setUp, tearDown or a
 * finally block, so no test inherits another's counts or flags. That state covers the preference
 * counters, subscription status, the AdMob no-fill flag, NetworkConfig.maxRetries and
 * PreferenceStore.instance.
 */
package ad.quota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.limit.AdListener2;
import app.ads.state.NetworkConfig;
import app.core2.SubscriptionStatus;
import app.core3.FullAdController;
import app.helper.PreferenceStore;
import app.prefs.AppPreferences;

import com.melvalia.today.fun.App;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvalia.today.fun.adplatform.rewarded.RewardedAdcolony;
import com.melvalia.today.fun.adplatform.rewarded.RewardedAdmob;
import com.melvalia.today.fun.adplatform.rewarded.RewardedMax;
import com.melvalia.today.fun.statistics.repository.beans.LogStatus;

/**
 * The ad placement engine: screens ask FullAdController / AdQuotaManager for a page's ad, the page's
 * rule comes from the ad config, AdDispatcher walks the drawn networks and the network classes load
 * from the SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdEngineTest {
    /**
     * Rule entries: name 0 loads as FullAdmob and 9 as FullMax in the tests below, type 2 is the
     * interstitial kind, and namePercent is the weight in the network draw.
     */
    private static final String ADMOB_FULL = "{\"name\":0,\"type\":2,\"adid\":\"admob-full\",\"namePercent\":50,\"typePercent\":1}";
    private static final String MAX_FULL = "{\"name\":9,\"type\":2,\"adid\":\"max-full\",\"namePercent\":50,\"typePercent\":1}";

    /**
     * Kept so tearDown can take the activity through pause, stop and destroy after each test.
     */
    private org.robolectric.android.controller.ActivityController<Activity> screen;
    private Activity activity;

    @Before
    public void setUp() {
        resetCounters();
        // setup() runs the activity through create, start and resume, so placements work against a
        // resumed screen.
        screen = Robolectric.buildActivity(Activity.class).setup();
        activity = screen.get();
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        // Static flags are put back even when a test fails midway, so no-fill and a subscriber
        // status never leak into later tests; refreshAppState makes the app pick up the reset
        // status.
        com.google.android.gms.ads.StandIn.noFill = false;
        SubscriptionStatus.getInstance().setSubStatus(0);
        App.refreshAppState();
    }

    /** Today's ad counts start at zero (the preferences object outlives an earlier test's app). */
    public static void resetCounters() {
        // The three strings are cleared to empty and the long value gets today's start. The
        // day-cap test shows that a long value before today's start makes every page count read
        // zero.
        AppPreferences prefs = AppPreferences.Companion.getInstance();
        prefs.setSecondString("");
        prefs.setFourthString("");
        prefs.setFifthString("");
        prefs.setLongValue(AdQuotaManager.Companion.getTodayStartMillis());
    }

    /** Stores the ad rules of one page as the app's fetch of the server's rules does. */
    public static void rules(String page, int dayMaxTimes, String... ads) {
        // Produces {page:{ads:[...],dayMaxTimes:n,firstTimes:0,intervalTimes:0}}; for example
        // rules("play_full", 2, ADMOB_FULL) gives play_full one AdMob entry and a cap of two shows
        // a day.
        String json = "{\"" + page + "\":{\"ads\":[" + String.join(",", ads) + "],\"dayMaxTimes\":" + dayMaxTimes
                + ",\"firstTimes\":0,\"intervalTimes\":0}}";
        // NO_WRAP keeps the Base64 text on one line with no line breaks.
        AppPreferences.Companion.getInstance().setFirstString(
                Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }

    private int dayCount(String page) {
        // A new AdQuotaManager reads the count back from preferences, so counts persist across
        // manager and controller instances.
        return new AdQuotaManager(activity, page).getDayCount();
    }

    /** Runs one interstitial placement as a screen does and returns how often its action ran. */
    private int showFull(FullAdController controller, String page) {
        AtomicInteger actions = new AtomicInteger();
        controller.showFullAd(activity, page, actions::incrementAndGet);
        // Ten seconds of looper time is enough for the load, the show and the loading dialog's 8 s
        // timeout to run before the actions are counted.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        return actions.get();
    }

    @Test
    public void interstitialPlacementShowsThroughDispatcherAndNetworkClass() {
        rules("finish_full_n_mix", 5, ADMOB_FULL);
        FullAdController controller = new FullAdController();

        // Exactly one action means the screen was told to go on once, after the ad.
        assertEquals(1, showFull(controller, "finish_full_n_mix"));

        // The ad must extend BaseFullUtils, and its concrete class is checked by name.
        assertTrue(controller.currentAd instanceof com.melvalia.today.fun.adplatform.full.BaseFullUtils);
        assertEquals("com.melvalia.today.7.FullAdmob", controller.currentAd.getClass().getName());
        assertEquals(1, dayCount("finish_full_n_mix"));
        // The loading dialog must be closed again once the ad has been shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dailyCapPerPageHoldsAcrossPlacementsAndResetsOnNewDay() {
        rules("play_full", 2, ADMOB_FULL);
        FullAdController controller = new FullAdController();
        showFull(controller, "play_full");
        showFull(controller, "play_full");
        assertEquals(2, dayCount("play_full"));

        // At the cap the screen goes on at once, without a loading dialog or an ad.
        ShadowDialog.reset();
        // Cleared so the null check below proves no new ad object was made at the cap.
        controller.currentAd = null;
        assertEquals(1, showFull(controller, "play_full"));
        // ShadowDialog was reset just above, so null here means this placement opened no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(controller.currentAd);
        assertEquals(2, dayCount("play_full"));

        // The next day starts from zero.
        AppPreferences.Companion.getInstance().setLongValue(AdQuotaManager.Companion.getTodayStartMillis() - 1);
        // Putting the stored day start one millisecond before today's start makes the stored
        // counts belong to yesterday, so the count reads zero with nothing else cleared.
        assertEquals(0, dayCount("play_full"));
        showFull(controller, "play_full");
        // The new day's first show starts the count again at one.
        assertEquals(1, dayCount("play_full"));
    }

    @Test
    public void anEarlierLoadingDialogsTimeoutLeavesTheNextPlacementAlone() {
        rules("play_full", 5, ADMOB_FULL);
        FullAdController controller = new FullAdController();
        // Both placements share one counter, so its final value shows that each action ran exactly
        // once.
        AtomicInteger actions = new AtomicInteger();
        controller.showFullAd(activity, "play_full", actions::incrementAndGet);
        // Seven seconds stops one second short of the first dialog's 8 s timeout, so that timeout
        // is still pending when the second placement starts.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(1, dayCount("play_full"));

        // The next placement is still loading when the first dialog's 8 s timeout comes round.
        controller.showFullAd(activity, "play_full", actions::incrementAndGet);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Two shows counted and two actions in total mean the old timeout neither cut short nor
        // repeated the second placement.
        assertEquals(2, dayCount("play_full"));
        assertEquals(2, actions.get());
    }

    @Test
    public void subscriberSeesNoAd() {
        rules("finish_full_n_mix", 5, ADMOB_FULL);
        // The subscription status only takes effect through refreshAppState, which runs before the
        // controller is built.
        SubscriptionStatus.getInstance().setSubStatus(3);
        App.refreshAppState();
        FullAdController controller = new FullAdController();

        // A subscriber still gets its single action, so the screen goes on with no dialog, no ad
        // and no count.
        assertEquals(1, showFull(controller, "finish_full_n_mix"));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(controller.currentAd);
        assertEquals(0, dayCount("finish_full_n_mix"));
    }

    @Test
    public void failedLoadFallsBackToNextNetwork() {
        rules("open_full_n_mix", 5, ADMOB_FULL, MAX_FULL);
        // Both entries weigh 50, so either may be drawn first, but AdMob cannot fill in either
        // order and MAX is the ad that ends up shown.
        com.google.android.gms.ads.StandIn.noFill = true;
        FullAdController controller = new FullAdController();

        showFull(controller, "open_full_n_mix");

        assertNotNull(controller.currentAd);
        assertEquals("com.melvalia.today.7.FullMax", controller.currentAd.getClass().getName());
        // Only the successful MAX show is counted; the failed AdMob load adds nothing to the page
        // count.
        assertEquals(1, dayCount("open_full_n_mix"));
    }

    @Test
    public void admobAtItsDailyLimitGivesWayToTheNextNetwork() {
        // AdMob is drawn first all but never.
        rules("open_full_n_mix", 5, "{\"name\":0,\"type\":2,\"adid\":\"admob-full\",\"namePercent\":100000000,\"typePercent\":1}",
                "{\"name\":9,\"type\":2,\"adid\":\"max-next\",\"namePercent\":1,\"typePercent\":1}");
        // maxRetries is static and shared with every other test, so it is saved here and restored
        // in finally.
        int limit = NetworkConfig.maxRetries;
        // Today's AdMob counts start from this test's own preferences; the app allows one show.
        PreferenceStore.instance = null;
        NetworkConfig.maxRetries = 1;
        try {
            FullAdController controller = new FullAdController();
            showFull(controller, "open_full_n_mix");
            // The first placement uses AdMob and spends its single allowed show.
            assertEquals("com.melvalia.today.7.FullAdmob", controller.currentAd.getClass().getName());

            showFull(controller, "open_full_n_mix");
            // AdMob still wins the draw, but at its own limit the placement moves on to MAX while
            // the page's cap of five still has room.
            assertEquals("com.melvalia.today.7.FullMax", controller.currentAd.getClass().getName());
            assertEquals(2, dayCount("open_full_n_mix"));
        } finally {
            NetworkConfig.maxRetries = limit;
            // Cleared again so later tests build their own PreferenceStore instead of reusing this
            // test's.
            PreferenceStore.instance = null;
        }
    }

    @Test
    public void networkGroupsAreDrawnByWeight() {
        rules("weighted", 1000,
                "{\"name\":0,\"type\":2,\"adid\":\"a\",\"namePercent\":90,\"typePercent\":1}",
                "{\"name\":9,\"type\":2,\"adid\":\"m\",\"namePercent\":10,\"typePercent\":1}",
                "{\"name\":13,\"type\":2,\"adid\":\"i\",\"namePercent\":0,\"typePercent\":1}");
        // Counts how often AdMob is drawn first over 200 draws; if the first pick follows the 90
        // to 10 weights, the expected count is 180.
        int admobFirst = 0;
        for (int i = 0; i < 200; i++) {
            AdQuotaManager request = new AdQuotaManager(activity, "weighted");
            // showAd makes the draw, and getSelectedAds then lists the drawn entries in order.
            request.showAd();
            // A zero weight never enters the draw; the others all follow in drawn order.
            assertEquals(2, request.getSelectedAds().size());
            if (request.getSelectedAds().get(0).name == 0) {
                admobFirst++;
            }
        }
        // The bounds leave room for chance around 180, where one standard deviation is about 4.2
        // on 200 draws at p = 0.9. An unweighted draw, near 100, still fails.
        assertTrue("admob first " + admobFirst + " of 200", admobFirst > 160 && admobFirst < 197);
    }

    @Test
    public void rewardedPlacementRewardsThroughNetworkClass() {
        // type 4 is the rewarded kind; with one entry its weight of 1 makes it the only draw.
        rules("reward_mix", 5, "{\"name\":0,\"type\":4,\"adid\":\"admob-reward\",\"namePercent\":1,\"typePercent\":1}");
        List<String> events = new ArrayList<>();
        AdQuotaManager request = new AdQuotaManager(activity, "reward_mix");
        request.setListener(new AdListener2() {
            // The rewarded ad is shown from onAdRendered, as a screen would do it, so the later
            // display, reward and close events depend on this call.
            @Override public void onAdRendered(BaseAd ad, View view) {
                events.add("rendered " + ad.getClass().getSimpleName());
                ((RewardedAdmob) ad).show();
            }
            @Override public void onAdShown(String page) { events.add("displayed " + page); }
            @Override public void onAdRewarded() { events.add("reward"); }
            @Override public void onAdClose() { events.add("closed"); }
            // onAdReady is recorded under the label "no ad", which the last assertion requires
            // never to appear.
            @Override public void onAdReady() { events.add("no ad"); }
            @Override public void onAdFailed() { events.add("failed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
        });
        request.showAd();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // Rendering must come first; the other events are only checked for presence, so their
        // order is not fixed.
        assertEquals("rendered RewardedAdmob", events.get(0));
        assertTrue(events.toString(), events.contains("displayed reward_mix"));
        assertTrue(events.toString(), events.contains("reward"));
        assertTrue(events.toString(), events.contains("closed"));
        assertFalse(events.toString(), events.contains("no ad"));
    }

    @Test
    public void maxImpressionReportsItsRevenue() {
        rules("reward_mix", 5, "{\"name\":9,\"type\":4,\"adid\":\"max-reward\",\"namePercent\":1,\"typePercent\":1}");
        // Events logged by earlier tests are cleared, so the check below sees only this
        // placement's events.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        analytics.clearLoggedEvents();
        AdQuotaManager request = new AdQuotaManager(activity, "reward_mix");
        request.setListener(new AdListener2() {
            @Override public void onAdRendered(BaseAd ad, View view) { ((RewardedMax) ad).show(); }
            @Override public void onAdShown(String page) { }
            @Override public void onAdRewarded() { }
            @Override public void onAdClose() { }
            @Override public void onAdReady() { }
            @Override public void onAdFailed() { }
            @Override public void onAdClicked() { }
        });
        request.showAd();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event event : analytics.getLoggedEvents()) {
            names.add(event.name);
        }
        assertTrue(names.toString(), names.contains("Ad_Impression_Revenue"));
    }

    @Test
    public void maxRewardedCloseIsReportedOnce() {
        rules("reward_mix", 5, "{\"name\":9,\"type\":4,\"adid\":\"max-reward\",\"namePercent\":1,\"typePercent\":1}");
        List<String> events = new ArrayList<>();
        AdQuotaManager request = new AdQuotaManager(activity, "reward_mix");
        request.setListener(new AdListener2() {
            @Override public void onAdRendered(BaseAd ad, View view) { ((RewardedMax) ad).show(); }
            @Override public void onAdShown(String page) { }
            @Override public void onAdRewarded() { events.add("reward"); }
            @Override public void onAdClose() { events.add("closed"); }
            @Override public void onAdReady() { }
            @Override public void onAdFailed() { }
            @Override public void onAdClicked() { }
        });
        request.showAd();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // Counting the close events makes a close reported twice fail the test, while the reward
        // must still arrive.
        assertEquals(events.toString(), 1, java.util.Collections.frequency(events, "closed"));
        assertTrue(events.toString(), events.contains("reward"));
    }

    @Test
    public void adColonyRewardedFilledAfterItsScreenClosedIsNotKept() {
        // name 6 is the AdColony rewarded entry; its adid is the cache key checked at the end.
        rules("late_reward", 5, "{\"name\":6,\"type\":4,\"adid\":\"adcolony-late\",\"namePercent\":1,\"typePercent\":1}");
        // A separate activity is closed mid-load, so the test's main activity stays open for
        // tearDown.
        org.robolectric.android.controller.ActivityController<Activity> closing = Robolectric.buildActivity(Activity.class).setup();
        new AdQuotaManager(closing.get(), "late_reward").showAd();
        // The screen is destroyed before the looper runs, so the ad's fill arrives only after the
        // screen has gone.
        closing.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // The fill that arrives after the screen has closed must not be kept in the cache under
        // its adid.
        assertFalse(RewardedAdcolony.Companion.getCache().containsKey("adcolony-late"));
    }

    @Test
    public void bannerAndNativePlacementsHandTheirViewsToTheScreen() {
        // Each call writes new rules for home_banner, so the three entries are tested one at a
        // time: AdMob and name 11 banners, then an AdMob native of type 3.
        assertEquals("rendered BannerAdmob with view",
                firstBannerEvent("{\"name\":0,\"type\":1,\"adid\":\"admob-banner\",\"namePercent\":1,\"typePercent\":1}"));
        assertEquals("rendered BannerMintegral with view",
                firstBannerEvent("{\"name\":11,\"type\":1,\"adid\":\"mintegral-banner\",\"namePercent\":1,\"typePercent\":1}"));
        assertEquals("rendered NativeAdmob with view",
                firstBannerEvent("{\"name\":0,\"type\":3,\"adid\":\"admob-native\",\"namePercent\":1,\"typePercent\":1}"));
    }

    @Test
    public void ironSourceBannerShowIsCounted() {
        assertEquals("rendered BannerIronSource with view",
                firstBannerEvent("{\"name\":4,\"type\":1,\"adid\":\"ironsource-banner\",\"namePercent\":1,\"typePercent\":1}"));
        // Besides handing over its view, the IronSource banner show must add one to the page's day
        // count.
        assertEquals(1, dayCount("home_banner"));
    }

    /**
     * Only the first event is returned, so these checks rely on onAdRendered coming before any
     * other event.
     */
    private String firstBannerEvent(String entry) {
        rules("home_banner", 5, entry);
        List<String> events = new ArrayList<>();
        AdQuotaManager request = new AdQuotaManager(activity, "home_banner");
        request.setListener(new AdListener2() {
            @Override public void onAdRendered(BaseAd ad, View view) {
                // The suffix records whether the screen was given a view to place in its layout.
                events.add("rendered " + ad.getClass().getSimpleName() + (view != null ? " with view" : ""));
            }
            @Override public void onAdShown(String page) { events.add("displayed " + page); }
            @Override public void onAdRewarded() { events.add("reward"); }
            @Override public void onAdClose() { events.add("closed"); }
            @Override public void onAdReady() { events.add("no ad"); }
            @Override public void onAdFailed() { events.add("failed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
        });
        request.showAd();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // "nothing" means no listener event arrived within the five seconds of looper time.
        return events.isEmpty() ? "nothing" : events.get(0);
    }
}
