package com.melvalia.today.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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

    /** Lets the drawer's slide run: frames are not drawn here, so each one's scroll step is taken. */
    private static void settle(DrawerLayout drawer) {
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }
}
