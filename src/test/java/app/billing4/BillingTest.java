/*
 * Drives the app's subscription billing against FakePlayStore under Robolectric in three cases: a
 * purchase attempt with nothing bought, a purchase already in the store, and a restore with an
 * empty history. setUp makes the billing service resolvable and the product type readable through
 * playStore, installs the preference store and starts a blank activity. tearDown closes that
 * activity and then undoes the store state with closePlayStore. Billing answers arrive on other
 * threads, so each step is followed by settle, which runs the main looper for a fixed time instead
 * of waiting on a condition.
 */
package app.billing4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import com.android.billingclient.api.FakePlayStore;
import com.melvalia.today.fun.App;
import com.melvalia.today.fun.utils.billing.BillingType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import app.base.SubscriptionBilling;
import app.billing3.BillingHolder;
import app.billing3.BillingListener;
import app.billing2.BillingConnector;
import app.core2.SubscriptionStatus;
import app.festival.AppEnvironment;
import app.helper.PreferenceStore;

/**
 * Billing on the Play Billing stand-in: connect, prices, a purchase attempt, a purchase the test
 * adds, restore. The product type is one of the app's hidden strings; the test sets it to "subs".
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Eight keys; playStore sets a system property named "hidden." plus each key, and
     * closePlayStore clears the same eight, so the two loops must stay over this one array.
     */
    private static final long[] PRODUCT_TYPE_KEYS = {-25186466342929L, -25259480786961L, -25925200717841L,
            -27510043650065L, -26552265943057L, -26118474246161L, -25212236146705L, -25955265488913L};
    /**
     * Yearly product id used both for the purchase attempt and for the purchase placed in the
     * store, so the app sees the same product in each test.
     */
    public static final String YEAR_ID = "802annual2999in220706start";

    /**
     * Rebuilt in setUp for every test and driven through pause, stop and destroy in tearDown.
     */
    private ActivityController<Activity> controller;
    private Activity activity;

    /** The Play Store's billing service on this device; the app's product type is "subs". */
    public static void playStore() {
        for (long key : PRODUCT_TYPE_KEYS) {
            System.setProperty("hidden." + key, "subs");
        }
        // The intent must match the one the billing client binds with, package included, or the
        // package manager resolves it to nothing and the connection never starts.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        // Registered on the application's package manager, so any context in the test resolves the
        // bind intent to the service described here.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
    }

    /** Forgets the product type, the store's purchases and the user's subscription. */
    public static void closePlayStore() {
        for (long key : PRODUCT_TYPE_KEYS) {
            System.clearProperty("hidden." + key);
        }
        // Clears purchases and prices added by a test, such as the one
        // purchaseAddedToTheStoreMakesUserSubscribed adds, so the next test starts with an empty
        // store.
        FakePlayStore.reset();
        // Dropping the shared instance keeps a subscription granted in one test from making the
        // user premium in the next.
        SubscriptionStatus.instance = null;
    }

    @Before
    public void setUp() {
        // Runs before the activity is built, so the service and product type are already in place
        // when anything in the app connects to billing.
        playStore();
        // The app's preference store, as the app's start builds it.
        PreferenceStore.instance = new PreferenceStore(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The activity is closed before the store state is undone, so nothing still running
        // against the store sees it vanish midway.
        controller.pause().stop().destroy();
        closePlayStore();
    }

    /** Runs the main looper until the billing's background answers have all arrived. */
    public static void settle() throws InterruptedException {
        // Twenty rounds of idle plus a 20 ms sleep: at least 400 ms, in which tasks posted to the
        // main looper run and background billing threads get time to post their answers.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void purchaseAttemptShowsPricesAndLeavesUserUnpaid() throws Exception {
        // The handle comes back typed for the platform, so the cast fails at once if the app hands
        // out another kind.
        SubscriptionManager manager = (SubscriptionManager) AppEnvironment.getInstance().createPlatformHandle();
        // The connection is asynchronous; billingReady and the price are only checked after settle
        // has let the answers in.
        manager.callback.initBilling("S_DIAMOND_SUB", "a1", activity, null, null, null);
        settle();
        assertTrue(manager.callback.billingReady);
        // A price for YEAR can only be read once the product details have come back from the
        // store.
        assertEquals("US$4.99", manager.callback.getSubscriptionPrice("diamond", BillingType.YEAR));

        AtomicBoolean succeeded = new AtomicBoolean();
        // The first callback is ignored; the second would set the flag on success, so it staying
        // false shows no success path ran.
        manager.purchaseSubscription(activity, YEAR_ID, "sub_web", "page", () -> { }, () -> succeeded.set(true));
        settle();

        // With no purchase in the store the attempt ends in the app's failure toast, and none of
        // the premium, ad-free or category flags below change.
        assertEquals("Payment fail, please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(succeeded.get());
        assertFalse(App.isPremium());
        assertFalse(App.isAdFree());
        assertFalse(App.isCategoryUnlocked("Fart Sound"));
    }

    @Test
    public void purchaseAddedToTheStoreMakesUserSubscribed() throws Exception {
        // Placed before the client is built, so the first query the connection makes already finds
        // it.
        FakePlayStore.addPurchase(YEAR_ID, "subs", "token-1");
        // The home screen's daily re-check.
        BillingHolder.client = new BillingConnector(activity, new BillingListener());
        // The check runs on its own thread, the acknowledgement on the store's.
        for (int i = 0; i < 10 && !App.isSubscribed(); i++) {
            // At most ten settle rounds, about four seconds of sleep, leaving as soon as the user
            // is subscribed; the assertions below fail if it never happens.
            settle();
        }

        assertTrue(App.isSubscribed());
        assertTrue(App.isAdFree());
        assertTrue(App.isVipUser);
    }

    @Test
    public void restoreWithNoPurchasesSaysSo() throws Exception {
        // Built and settled first so the connection is ready before the restore asks for history.
        BillingConnector client = new BillingConnector(activity, new BillingListener());
        settle();
        // Logs from connecting are cleared, so the search below only sees what the restore wrote.
        ShadowLog.clear();

        // The result callback is ignored; the outcome is read from the log under the tag "marlow".
        SubscriptionBilling.SubscriptionHelper2.restorePurchaseHistory(client, result -> { });
        settle();

        assertTrue(ShadowLog.getLogsForTag("marlow").stream()
                .anyMatch(log -> log.msg.equals("Purchase history is empty.")));
        // An empty history must leave the user unpaid as well as logging it.
        assertFalse(App.isPremium());
    }
}
