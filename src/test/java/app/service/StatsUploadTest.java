/*
 * Checks the stats upload service end to end against a local stub server. Each test starts a fresh
 * server and points the two upload addresses and the records' time settings at it through system
 * properties, then removes them afterwards. The test starts the service, stores two ad records
 * through AdClickReporter and runs the service's handler by hand. It then polls until the server
 * holds at least two uploads and the store is empty, and checks that a second run right after
 * sends nothing.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import app.database.StatDatabase;
import app.helper.AdClickReporter;
import server.Server;

/**
 * Job 33: the stats upload service is started when it is not running; it posts the stored ad records to the server in one
 * batch, clears them, and waits 8 hours before the next upload.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsUploadTest {
    // The hidden addresses of the ad log and day-live uploads (StatisticsApiImpl).
    private static final String AD_LOG_URL = "hidden.B31C24A4D2E76BAE3F5927044E76B80845FE55809D714E244684CDA5B1D6726D2FE94B5D128A40BD55FFD9C579EC534C";
    private static final String DAY_LIVE_URL = "hidden.B31C24A4D2E76BAE3F5927044E76B80845FE55809D714E244684CDA5B1D6726D7DE0A790DAB75E6070F0C30F11FA5C714C100A51D3F97842C3B9543F9A88FBE4";

    // The hidden time format and zone of the records (BaseStatisticsBean.getTimeString).
    private static final String TIME_FORMAT = "hidden.521791468583294787";
    private static final String TIME_ZONE = "hidden.521791356914145091";

    /**
     * A new server for each test, stopped in tearDown.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = new Server(new File("stubs/server/data"));
        server.start();
        // A fixed format and zone make the records' time strings the same on any host.
        System.setProperty(TIME_FORMAT, "yyyy-MM-dd HH:mm:ss");
        System.setProperty(TIME_ZONE, "GMT");
        // Both upload addresses lead to the local server, so each upload lands in
        // server.statUploads.
        System.setProperty(AD_LOG_URL, server.baseUrl() + "stats/adLog");
        System.setProperty(DAY_LIVE_URL, server.baseUrl() + "stats/dayLive");
    }

    @After
    public void tearDown() {
        server.stop();
        // System properties are shared by the whole JVM, so they are cleared here to keep later
        // test classes from picking them up.
        System.clearProperty(AD_LOG_URL);
        System.clearProperty(DAY_LIVE_URL);
        System.clearProperty(TIME_FORMAT);
        System.clearProperty(TIME_ZONE);
    }

    @Test
    public void storedRecordsAreUploadedInOneBatchThenCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric only records the start intent and does not run the service, so the test
        // takes that intent and builds the service itself below.
        StatUploadService.startIfNotRunning(app);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(StatUploadService.class.getName(), started.getComponent().getClassName());

        AdClickReporter.cacheRequest(app, "news", "click", "max", "native", "ad-1");
        AdClickReporter.cacheRequest(app, "news", "show", "max", "native", "ad-2");
        // Each cacheRequest call adds one row under type 1000, the type every later check in this
        // test queries.
        assertEquals(2, StatDatabase.getInstance(app).queryByType(1000).size());

        // Only create() is run; onHandleIntent is then called directly on the test thread.
        StatUploadService service = Robolectric.buildService(StatUploadService.class, started).create().get();
        service.onHandleIntent(started);
        // The upload ends on another thread, so this loop waits up to 10 seconds; on timeout it
        // just stops, and the asserts below report the failure.
        long end = System.currentTimeMillis() + 10_000;
        while ((server.statUploads.size() < 2 || !StatDatabase.getInstance(app).queryByType(1000).isEmpty())
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        // The ad log batch is the upload that contains the first record's id; if no upload has it,
        // adLog stays null and the length check fails.
        String adLog = null;
        for (String upload : server.statUploads) {
            if (upload.contains("ad-1")) {
                adLog = upload;
            }
        }
        // The batch parses as a JSON string array with one entry per stored record, so the two
        // records give a length of 2.
        String[] names = new Gson().fromJson(adLog, String[].class);
        assertEquals(2, names.length);
        assertTrue(StatDatabase.getInstance(app).queryByType(1000).isEmpty());

        // The next upload waits 8 hours.
        int uploads = server.statUploads.size();
        AdClickReporter.cacheRequest(app, "news", "click", "max", "native", "ad-3");
        // A second run straight after the first falls inside the 8-hour wait, so the new record
        // stays stored and the upload count is unchanged after 300 ms.
        service.onHandleIntent(started);
        Thread.sleep(300);
        assertEquals(uploads, server.statUploads.size());
        assertEquals(1, StatDatabase.getInstance(app).queryByType(1000).size());
    }
}
