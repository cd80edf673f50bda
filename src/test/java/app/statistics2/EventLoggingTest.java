/*
 * Checks that events queued in the local greenDAO store are sent to Firebase Analytics along with
 * the next logged event and then deleted. setUp gives each test a fresh preference store and an
 * empty list of logged analytics events. tearDown closes the database and clears the DAO holder,
 * so the next test opens it anew.
 */
package app.statistics2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvalia.today.fun.greendao.LogData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.helper.PreferenceStore;
import app.storage.DaoHolder;
import app.storage.OfflineLangQueries;

/**
 * Job 33: events kept offline in weight_db go to Firebase Analytics in one batch with the next
 * logged event, and are then cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class EventLoggingTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Clearing the instance makes getInstanceFor build a store for this test's application.
        PreferenceStore.instance = null;
        PreferenceStore.getInstanceFor(context);
        FirebaseAnalytics.getInstance(context).clearLoggedEvents();
    }

    @After
    public void tearDown() {
        DaoHolder.daoSession.getDatabase().close();
        DaoHolder.instance = null;
        DaoHolder.daoSession = null;
        PreferenceStore.instance = null;
    }

    @Test
    public void storedEventsGoOutInABatchAndAreCleared() {
        // Opens the database and sets daoSession, which the inserts below use.
        DaoHolder.getInstance();
        for (String name : new String[]{"offline_1", "offline_2"}) {
            LogData log = new LogData();
            log.setName(name);
            log.setA1("from");
            log.setA2("queue");
            DaoHolder.daoSession.getLogDataDao().insert(log);
        }

        // The queued events take this call's parameters, so each is expected with page drawer, in
        // insertion order, ahead of news_open itself.
        LogStatistics.reportEventWithPair("news_open", "page", "drawer");

        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(context).getLoggedEvents()) {
            names.add(event.name + ":" + event.params.getString("page"));
        }
        assertEquals(List.of("offline_1:drawer", "offline_2:drawer", "news_open:drawer"), names);
        assertEquals(0, OfflineLangQueries.loadAllLogs().size());

        LogStatistics.logMessage("second");
        // The queue is empty by now, so this call adds only its own event: 3 + 1 = 4.
        assertEquals(4, FirebaseAnalytics.getInstance(context).getLoggedEvents().size());
    }
}
