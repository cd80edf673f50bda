/*
 * Checks that rows written to the local greenDAO database survive closing and reopening it, and
 * that the query helpers sort, filter and delete them. closeDatabase runs before and after each
 * test and also in the middle of it. Each run closes the open session and clears the holder, so
 * the next access opens the database files again.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.melvalia.today.fun.greendao.LangOffiline;
import com.melvalia.today.fun.greendao.LogData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Job 37: the greenDAO database weight_db keeps its rows when it is closed and opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    // A session that an earlier test opened points at that test's files.
    @Before
    @After
    public void closeDatabase() {
        // A null session means nothing is open; the holder fields are cleared either way.
        if (DaoHolder.daoSession != null) {
            DaoHolder.daoSession.getDatabase().close();
        }
        DaoHolder.instance = null;
        DaoHolder.daoSession = null;
    }

    @Test
    public void rowsStayAfterReopening() {
        // Opens the database and sets daoSession for the inserts below.
        DaoHolder.getInstance();
        // A null id lets greenDAO assign the key; the last value is the one the sorted query
        // orders by.
        DaoHolder.daoSession.getLangOffilineDao().insert(new LangOffiline(null, "later", 1, 200L));
        DaoHolder.daoSession.getLangOffilineDao().insert(new LangOffiline(null, "sooner", 1, 100L));
        DaoHolder.daoSession.getLangOffilineDao().insert(new LangOffiline(null, "draft", 0, 50L));
        LogData log = new LogData();
        log.setName("event_a");
        log.setA1("key");
        log.setA2("value");
        DaoHolder.daoSession.getLogDataDao().insert(log);

        // Closing here makes the queries below reopen the database, so they read the stored rows
        // rather than a live session.
        closeDatabase();

        // Sorted ascending on the last value, 50, 100, 200 gives draft, sooner, later; the type-0
        // row appears here even though findOfflineLang skips it.
        List<LangOffiline> sorted = OfflineLangQueries.loadOfflineLangsSorted();
        assertEquals(Arrays.asList("draft", "sooner", "later"),
                Arrays.asList(sorted.get(0).getExpr(), sorted.get(1).getExpr(), sorted.get(2).getExpr()));
        assertNotNull(OfflineLangQueries.findOfflineLang("later"));
        // Only rows of type 1 count as stored offline.
        assertNull(OfflineLangQueries.findOfflineLang("draft"));
        List<LogData> logs = OfflineLangQueries.loadAllLogs();
        assertEquals(1, logs.size());
        assertEquals("value", logs.get(0).getA2());

        // The lookup is known to be non-null from the check above, so a real row is deleted.
        OfflineLangQueries.deleteOffline(OfflineLangQueries.findOfflineLang("later"));
        OfflineLangQueries.deleteLogs(logs);
        closeDatabase();

        // After another reopen, 3 rows minus the deleted one leave 2, and the log table is empty.
        assertEquals(2, OfflineLangQueries.loadOfflineLangsSorted().size());
        assertEquals(0, OfflineLangQueries.loadAllLogs().size());
    }
}
