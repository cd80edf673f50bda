package app.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.evtavia.fcm.beans.LocalDialogBeans;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.helper.PreferenceStore;
import app.messaging.AppPreferences;
import app.network.ApiServiceLocator;
import app.messaging.DialogMessageManager;
import app.notification.LocalDialogNotifier;
import server.AppServer;
import server.Server;

/**
 * Job 22: the app's start fetches the server's dialogs (and ad messages and festivals); a due local
 * dialog raises its notification, on the channel made for it, only between 08:00 and 22:00 and
 * only up to its count.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerDialogsTest {
    static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
        // The notification service and the link action, hidden in the code.
        System.setProperty("hidden.-5743539292356", Application.NOTIFICATION_SERVICE);
        System.setProperty("hidden.-4424984332484", Intent.ACTION_VIEW);
        // Earlier test classes in this JVM leave the stores, the HTTP client and the request
        // times of their own app in these singletons: this class starts from a fresh install.
        ApiServiceLocator.retrofit = null;
        PreferenceStore.instance = null;
        AppPreferences.instance = null;
        DialogMessageManager.instance = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startFetchesAdRulesDialogsAndFestivals() {
        waitFor(() -> DialogMessageManager.getInstance().loadDialogBeans().containsKey("spring_tips"));
        assertEquals("New pranks", DialogMessageManager.getInstance().loadDialogBeans().get("spring_tips").getTitle());
        waitFor(() -> PreferenceStore.getInstance().getString("key_festival_data", "").contains("Spring"));
        waitFor(() -> PreferenceStore.getInstance().getLong("key_get_ad_time_millis", 0L) > 0L);
    }

    @Test
    public void localDialogShowsOnlyInsideItsHoursAndUpToItsCount() {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> DialogMessageManager.getInstance().loadDialogBeans().containsKey("spring_tips"));
        TimeZone saved = TimeZone.getDefault();
        try {
            setLocalHour(23);
            LocalDialogNotifier.showLocalDialog(app);
            settle(500);
            assertTrue(notifications().isEmpty());
            assertEquals(0, dialog().getShowTimes());

            setLocalHour(12);
            LocalDialogNotifier.showLocalDialog(app);
            waitFor(() -> dialog().getShowTimes() == 1);
            assertEquals(1, notifications().size());
            Notification shown = notifications().get(0);
            // Its channel was made before it was posted.
            assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(shown.getChannelId()));
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(Intent.ACTION_VIEW, tap.getAction());
            assertEquals(dialog().getUrl(), String.valueOf(tap.getData()));

            // Its count is 1: a second due time shows nothing more.
            LocalDialogNotifier.showLocalDialog(app);
            settle(500);
            assertEquals(1, dialog().getShowTimes());
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    static LocalDialogBeans dialog() {
        LocalDialogBeans dialog = DialogMessageManager.getInstance().loadDialogBeans().get("spring_tips");
        assertNotNull(dialog);
        return dialog;
    }

    static List<Notification> notifications() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getAllNotifications();
    }

    /** Moves the default time zone so that the local hour is the given one. */
    static void setLocalHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = hour - utcHour;
        if (offset > 14) offset -= 24;
        if (offset < -12) offset += 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
        assertEquals(hour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    static void settle(long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertFalse("timed out", System.nanoTime() > end);
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }

    static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
