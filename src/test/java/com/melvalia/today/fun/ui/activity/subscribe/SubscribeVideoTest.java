/*
 * Opens SubscribeVideoActivity under Robolectric and checks that billing reports ready and that
 * the year and month labels show the prices FakePlayStore gives. setUp sets each PRODUCT_TYPE_KEYS
 * property to "subs", makes the billing bind intent resolve to a service in the Play Store
 * package, and installs a new PreferenceStore. tearDown clears those properties, FakePlayStore and
 * SubscriptionStatus.instance so that no state carries into later tests.
 */
package com.melvalia.today.fun.ui.activity.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import com.android.billingclient.api.FakePlayStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core2.SubscriptionStatus;
import app.helper.PreferenceStore;

/**
 * The video paywall on the Play Billing stand-in: opened from the home screen's diamond, it shows
 * the products with the store's prices (a purchase attempt is BillingTest's). The product type is
 * one of the app's hidden strings; the test sets it to "subs".
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeVideoTest {
    /**
     * These six keys are used only as suffixes of "hidden." property names, and tearDown must
     * clear the same list that setUp fills.
     */
    private static final long[] PRODUCT_TYPE_KEYS = {-25186466342929L, -25259480786961L, -25925200717841L,
            -27510043650065L, -26552265943057L, -26118474246161L};

    @Before
    public void setUp() {
        for (long key : PRODUCT_TYPE_KEYS) {
            System.setProperty("hidden." + key, "subs");
        }
        // Robolectric's package manager resolves nothing by default. Without this entry, an intent
        // for the billing bind action aimed at the Play Store package would find no service.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
        // Replaces the shared instance with one bound to this test's application.
        PreferenceStore.instance = new PreferenceStore(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        for (long key : PRODUCT_TYPE_KEYS) {
            System.clearProperty("hidden." + key);
        }
        FakePlayStore.reset();
        // Cleared so that no subscription status outlives this test.
        SubscriptionStatus.instance = null;
    }

    /**
     * Gives work posted to the main looper time to arrive: 20 rounds of idling plus 20 ms sleeps,
     * about 400 ms in all. A single idle would miss anything posted after it ran.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void paywallShowsTheStorePrices() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscribeVideoActivity.class)
                .putExtra("KEY_IS_FROM_START", false)
                .putExtra("KEY_PAGE", "S_DIAMOND_SUB");
        // setup() takes the activity through create, start and resume and makes it visible before
        // settle runs.
        ActivityController<SubscribeVideoActivity> controller = Robolectric.buildActivity(SubscribeVideoActivity.class, intent).setup();
        SubscribeVideoActivity activity = controller.get();
        settle();

        assertTrue(activity.billingReady);
        // Both labels show the same price, US$4.99, in the form "<price> / <period>".
        assertEquals("US$4.99 / year", activity.yearPriceText.getText().toString());
        assertEquals("US$4.99 / month", activity.monthPriceText.getText().toString());
        // Destroying the activity lets it release what it holds before tearDown resets
        // FakePlayStore.
        controller.pause().stop().destroy();
    }
}
