/*
 * Sends two install-referrer broadcasts through the application and checks what each leaves
 * behind. The organic referrer sets one channel value. The referrer that carries the marker value
 * sets another channel, makes the user pro and is stored in preferences. Analytics events are
 * logged and StatUploadService is started. The expected channels and the preference key come from
 * LegacyStringDecoder rather than being written out.
 */
package com.melvalia.today.fun.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvalia.today.fun.statistics.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.helper.PreferenceStore;
import app.service.StatUploadService;
import app.strings2.LegacyStringDecoder;

/**
 * Job 34: the install referrer broadcast, delivered to the manifest's receiver, marks the user's
 * channel (a paid referrer makes a paid install), keeps the referrer, logs the user type and starts
 * the stats upload.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
    // One of the hidden referrer markers of a paid install, given a value of this test's own.
    private static final String PAID_MARKER = "hidden.hidden.-31865140488209";

    @After
    public void tearDown() {
        // Removes the marker so a later test sees no paid marker.
        System.clearProperty(PAID_MARKER);
    }

    @Test
    public void referrerBroadcastSetsTheChannel() {
        // The value, "paid-marker", is the same text that the paid referrer below ends with.
        System.setProperty(PAID_MARKER, "paid-marker");
        Application app = RuntimeEnvironment.getApplication();
        // The log and the started services are emptied first, so anything found later can only
        // come from these broadcasts.
        FirebaseAnalytics.getInstance(app).clearLoggedEvents();
        Shadows.shadowOf(app).clearStartedServices();
        // Both referrer strings are sent under this decoded extra name.
        String referrerKey = LegacyStringDecoder.decode(-31409873954833L);

        Intent organic = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra(referrerKey, "utm_source=google-play&utm_medium=organic");
        app.sendBroadcast(organic);
        // Under Robolectric, sendBroadcast only queues delivery on the main looper. Idling runs
        // the receiver before the assertion.
        ShadowLooper.idleMainLooper();
        assertEquals(LegacyStringDecoder.decode(-32281752315921L), UserManager.getInstance().getBuyUserChannel());

        Intent paid = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra(referrerKey, "utm_source=ads&paid-marker");
        app.sendBroadcast(paid);
        ShadowLooper.idleMainLooper();
        assertEquals(LegacyStringDecoder.decode(-32247392577553L), UserManager.getInstance().getBuyUserChannel());
        // Checked only after the paid broadcast.
        assertTrue(UserManager.getInstance().isProUser());
        assertEquals("utm_source=ads&paid-marker",
                PreferenceStore.getInstance().getString(LegacyStringDecoder.decode(-32311817086993L), ""));

        // Events from both broadcasts are pooled here, and the test only requires that some were
        // logged.
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        assertFalse(events.isEmpty());
        // getNextStartedService returns the earliest started service still queued, so
        // StatUploadService must be the first service started since the clear.
        assertEquals(StatUploadService.class.getName(),
                Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
