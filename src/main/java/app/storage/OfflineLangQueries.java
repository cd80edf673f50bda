/*
 * Static greenDAO queries and deletes for offline language entries and log records. Each method
 * first calls DaoHolder.getInstance so the shared session exists, then reads DaoHolder.daoSession
 * directly; skipping that call could find the field still null on first use. Each lookup builds a
 * fresh query.
 */
package app.storage;

import com.melvalia.today.fun.greendao.LangOffiline;
import com.melvalia.today.fun.greendao.LangOffilineDao;
import com.melvalia.today.fun.greendao.LogData;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public final class OfflineLangQueries {
    public static void deleteOffline(final LangOffiline offiline) {
        // makes sure the session is open
        DaoHolder.getInstance();
        DaoHolder.daoSession.getLangOffilineDao().delete(offiline);
    }

    public static void deleteLogs(final List<LogData> logs) {
        DaoHolder.getInstance();
        // The whole list is deleted in one transaction, so the deletes commit together.
        DaoHolder.daoSession.getLogDataDao().deleteInTx(logs);
    }

    public static List<LangOffiline> loadOfflineLangsSorted() {
        DaoHolder.getInstance();
        QueryBuilder<LangOffiline> builder = DaoHolder.daoSession.getLangOffilineDao().queryBuilder();
        // ascending order by the time column
        builder.orderAsc(LangOffilineDao.Properties.Time);
        return builder.build().list();
    }

    public static List<LogData> loadAllLogs() {
        DaoHolder.getInstance();
        QueryBuilder<LogData> builder = DaoHolder.daoSession.getLogDataDao().queryBuilder();
        // With no conditions or ordering, rows come back in the database's own order.
        return builder.build().list();
    }

    public static LangOffiline findOfflineLang(final String expr) {
        DaoHolder.getInstance();
        QueryBuilder<LangOffiline> builder = DaoHolder.daoSession.getLangOffilineDao().queryBuilder();
        builder.where(
                LangOffilineDao.Properties.Expr.eq(expr),
                LangOffilineDao.Properties.Type.eq(1)
        );
        // unique returns null when nothing matches and throws if more than one row has this
        // expression with type 1.
        return (LangOffiline) builder.build().unique();
    }
}
