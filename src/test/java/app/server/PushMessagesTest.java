package app.server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.evtavia.fcm.ui.DialogMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.push.FcmManager;
import app.strings.StringTable;

/**
 * Job 21: the app's start registers for push messages and schedules the hourly work; a push intent
 * opens the screen it names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    @Test
    public void startSchedulesTheHourlyWork() throws Exception {
        List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(StringTable.decodeString(-6920360331460L)).get();
        // Each start replaces the work scheduled by the one before.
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
}
