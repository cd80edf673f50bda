package app.server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.evtavia.fcm.beans.DialogBeans;
import com.evtavia.fcm.ui.DialogMessageActivity;
import com.evtavia.fcm.ui.NActivity;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.push.FcmManager;
import app.strings.StringTable;

/**
 * Job 21: registering for push messages (as the app's start does) schedules the hourly work; a push intent
 * opens the screen it names; a tapped dialog notification opens the dialog it carries.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    @BeforeClass
    public static void hiddenTag() {
        // The hourly work's tag, hidden in the code under two keys (one to cancel, one to add).
        System.setProperty("hidden.-6864525756612", "periodic_work");
        System.setProperty("hidden.-6920360331460", "periodic_work");
    }

    @Test
    public void registeringSchedulesTheHourlyWork() throws Exception {
        // WorkManager keeps the first test app's database in a static: start it again on this one.
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        FcmManager.SingletonHolder.instance.registerMessaging();

        List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(StringTable.decodeString(-6920360331460L)).get();
        assertEquals(1, work.stream().filter(info -> info.getState() == WorkInfo.State.ENQUEUED).count());
    }

    @Test
    public void pushIntentOpensTheScreenItNames() {
        // The prefix of an in-app link, hidden in the code.
        System.setProperty("hidden.-7319792289988", "activity://");
        System.setProperty("hidden.-7362741962948", "activity://");
        Intent push = new Intent();
        push.putExtra(StringTable.decodeString(-7053504317636L), "activity://" + DialogMessageActivity.class.getName());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class, push).setup();

        FcmManager.handlePushIntent(screen.get());

        Intent started = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(DialogMessageActivity.class.getName(), started.getComponent().getClassName());
        screen.pause().stop().destroy();
    }

    @Test
    public void notificationTapOpensTheDialogItCarries() {
        DialogBeans dialog = new DialogBeans("spring_tips", 0, 100, 0L, 0L, 24, 1, 1,
                "New pranks", "Fresh sounds are waiting for you.", "", "", "Open", true);
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), NActivity.class);
        tap.putExtra("key_page", 768);
        tap.putExtra("key_news_data", new Gson().toJson(dialog));
        // The screen ignores taps within six seconds of the device's start or of its last one.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        ActivityController<NActivity> notificationScreen = Robolectric.buildActivity(NActivity.class, tap).setup();

        Intent started = shadowOf(notificationScreen.get()).getNextStartedActivity();
        assertEquals(DialogMessageActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<DialogMessageActivity> screen = Robolectric.buildActivity(DialogMessageActivity.class, started).setup();
        assertEquals("New pranks", screen.get().titleView.getText().toString());
        assertEquals("Fresh sounds are waiting for you.", screen.get().contentView.getText().toString());
        screen.pause().stop().destroy();
        notificationScreen.pause().stop().destroy();
    }
}
