package com.melvalia.today.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.FakePlayStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ad.quota.AdEngineTest;
import app.billing4.BillingTest;
import app.core2.SubscriptionStatus;
import app.helper.PreferenceStore;

/**
 * Home screen drawer (jobs 5, 6): the menu button opens the drawer, share sends the app's link,
 * rate opens the app's store page, about shows the manifest's version, and the close button closes
 * the drawer. Job 39: the home screen asks for the notification permission.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void closeScreens() {
        StartPathTest.closeLaunched();
    }

    @Test
    public void drawerItemsLeadWhereTheCodeSays() throws Exception {
        Activity home = StartPathTest.launch(StartPathTest.MAIN);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View navigation = home.findViewById(R.id.navigation_view);

        home.findViewById(R.id.iv_menu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(navigation));

        home.findViewById(R.id.menu_share).performClick();
        Intent share = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://play.google.com/store/apps/details?id=" + home.getPackageName()));

        home.findViewById(R.id.menu_rate).performClick();
        Intent rate = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("id=" + home.getPackageName()));

        home.findViewById(R.id.menu_about).performClick();
        assertEquals("Version 1.0", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        home.findViewById(R.id.iv_close_menu).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(navigation));
    }

    @Test
    public void homeAsksForTheNotificationPermission() throws Exception {
        Activity home = StartPathTest.launch(StartPathTest.MAIN);
        ShadowLooper.idleMainLooper();
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS,
                Shadows.shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Job 5: after the user's purchase (the test's own) the open home drops its banner. */
    @Test
    public void purchaseDropsTheOpenHomesBanner() throws Exception {
        BillingTest.playStore();
        try {
            AdEngineTest.resetCounters();
            AdEngineTest.rules("home_banner", 5, "{\"name\":0,\"type\":1,\"adid\":\"admob-banner\",\"namePercent\":1,\"typePercent\":1}");
            SubscriptionStatus.getInstance().setSubStatus(0);
            Activity home = StartPathTest.launch(StartPathTest.MAIN);
            BillingTest.settle();
            ViewGroup banner = home.findViewById(R.id.ad_banner_container);
            assertEquals(1, banner.getChildCount());

            FakePlayStore.addPurchase(BillingTest.YEAR_ID, "subs", "token-1");
            // A day later home comes to the front again and checks the subscription.
            PreferenceStore.getInstance().putLong("key_refresh_subscribe", 0L);
            StartPathTest.LAUNCHED.get(0).pause().resume();
            for (int i = 0; i < 10 && !App.isSubscribed(); i++) {
                BillingTest.settle();
            }
            assertTrue(App.isSubscribed());
            assertEquals(0, banner.getChildCount());
        } finally {
            SubscriptionStatus.getInstance().setSubStatus(0);
            App.refreshAppState();
            BillingTest.closePlayStore();
        }
    }

    /** Lets the drawer's slide run: frames are not drawn here, so each one's scroll step is taken. */
    private static void settle(DrawerLayout drawer) {
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }
}
