/*
 * Sends analytics events and, before each one, replays the log rows queued by OfflineLangQueries.
 * Every public method follows the same order under LOCK: load all queued rows, report each one by
 * its stored name, report the current event, then delete exactly the rows that were loaded. Any
 * exception is swallowed. A failure before the delete leaves the rows queued, so they are reported
 * again on the next call.
 */
package app.statistics2;

import android.text.TextUtils;
import android.util.Log;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.greendao.LogData;
import com.melvalia.today.fun.statistics.utils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core3.AnalyticsUtils;
import app.storage.OfflineLangQueries;
import app.strings2.LegacyStringDecoder;

/**
 * 日志统计
 */
public final class LogStatistics {

    /**
     * Shared monitor for all four reporting methods. Holding it across load, send and delete keeps
     * two concurrent calls from loading and reporting the same queued rows twice. It is public, so
     * outside code that locks on it is serialized with these methods as well.
     */
    public static final Object LOCK = new Object();

    /**
     * Reports eventName with no parameters, after replaying each queued row by its name only; the
     * rows' parameter fields are not read here.
     */
    public static void logMessage(String eventName) {
        try {
            synchronized (LOCK) {
                List<LogData> logDataList = OfflineLangQueries.loadAllLogs();
                for (LogData logData : logDataList) {
                    AnalyticsUtils.logEvent(App.getContext(), logData.getName());
                }
                // Writes an info log line whose message is a decoded prefix followed by eventName.
                Log.i(LegacyStringDecoder.decode(-48894685816849L), LegacyStringDecoder.decode(-48924750587921L) + eventName);
                AnalyticsUtils.logEvent(App.getContext(), eventName);
                // Runs only after every send has returned. If any send throws, this step is
                // skipped and the whole list, including rows already sent, is reported again next
                // time.
                OfflineLangQueries.deleteLogs(logDataList);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Reports eventName with one key/value pair. The user type is fetched before LOCK is taken, so
     * that call does not run while the lock is held.
     */
    public static void reportEventWithPair(String eventName, String key, String value) {
        try {
            Map<String, String> trackParams = new HashMap<>();
            trackParams.put(key, value);
            String userType = UserManager.getInstance().getUserType();
            trackParams.put(LegacyStringDecoder.decode(-48808786470929L), userType);
            synchronized (LOCK) {
                List<LogData> logDataList = OfflineLangQueries.loadAllLogs();
                for (LogData logData : logDataList) {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put(logData.getA1(), logData.getA2());
                    // Of the optional pairs A3/A4, A5/A6 and A7/A8, at most one is added: the
                    // first whose key and value are both non-empty. For example, if A3 is empty
                    // but A5 and A6 are set, A5/A6 is used and A7/A8 is ignored even when set.
                    if (!TextUtils.isEmpty(logData.getA3()) && !TextUtils.isEmpty(logData.getA4())) {
                        paramMap.put(logData.getA3(), logData.getA4());
                    } else if (!TextUtils.isEmpty(logData.getA5()) && !TextUtils.isEmpty(logData.getA6())) {
                        paramMap.put(logData.getA5(), logData.getA6());
                    } else if (!TextUtils.isEmpty(logData.getA7()) && !TextUtils.isEmpty(logData.getA8())) {
                        paramMap.put(logData.getA7(), logData.getA8());
                    }
                    paramMap.put(LegacyStringDecoder.decode(-48851736143889L), userType);
                    // Each queued row is sent under its own name but with this call's key and
                    // value, not with the row's stored pair.
                    AnalyticsUtils.logEventWithOneParam(App.getContext(),
                            logData.getName(),
                            key,
                            value);
                }
                // The current event is sent only after the whole backlog has been sent.
                AnalyticsUtils.logEventWithOneParam(App.getContext(), eventName, key, value);
                OfflineLangQueries.deleteLogs(logDataList);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Same flow as reportEventWithPair. Both pairs go to every replayed row and to the current
     * event.
     */
    public static void reportEventWithTwoPairs(String eventName, String key1, String value1, String key2, String value2) {
        try {
            Map<String, String> trackParams = new HashMap<>();
            trackParams.put(key1, value1);
            trackParams.put(key2, value2);
            String userType = UserManager.getInstance().getUserType();
            trackParams.put(LegacyStringDecoder.decode(-48722887125009L), userType);
            synchronized (LOCK) {
                List<LogData> logDataList = OfflineLangQueries.loadAllLogs();
                for (LogData logData : logDataList) {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put(logData.getA1(), logData.getA2());
                    // Same pair choice as in reportEventWithPair: A3/A4, else A5/A6, else A7/A8,
                    // each only when both of its values are non-empty.
                    if (!TextUtils.isEmpty(logData.getA3()) && !TextUtils.isEmpty(logData.getA4())) {
                        paramMap.put(logData.getA3(), logData.getA4());
                    } else if (!TextUtils.isEmpty(logData.getA5()) && !TextUtils.isEmpty(logData.getA6())) {
                        paramMap.put(logData.getA5(), logData.getA6());
                    } else if (!TextUtils.isEmpty(logData.getA7()) && !TextUtils.isEmpty(logData.getA8())) {
                        paramMap.put(logData.getA7(), logData.getA8());
                    }
                    paramMap.put(LegacyStringDecoder.decode(-48765836797969L), userType);
                    // Replayed rows again carry this call's two pairs in argument order, not their
                    // own stored values.
                    AnalyticsUtils.logEventWithTwoParams(App.getContext(),
                            logData.getName(),
                            key1,
                            value1,
                            key2,
                            value2);
                }
                AnalyticsUtils.logEventWithTwoParams(App.getContext(), eventName, key1, value1, key2, value2);
                OfflineLangQueries.deleteLogs(logDataList);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Same flow with four key/value pairs, each forwarded by position to logEventWithFourParams.
     */
    public static void reportEventWithFourPairs(String eventName, String key1, String value1, String key2, String value2, String key3, String value3, String key4, String value4) {
        try {
            Map<String, String> trackParams = new HashMap<>();
            trackParams.put(key1, value1);
            trackParams.put(key2, value2);
            trackParams.put(key3, value3);
            trackParams.put(key4, value4);
            String userType = UserManager.getInstance().getUserType();
            trackParams.put(LegacyStringDecoder.decode(-48594038106129L), userType);
            synchronized (LOCK) {
                List<LogData> logDataList = OfflineLangQueries.loadAllLogs();
                for (LogData logData : logDataList) {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put(logData.getA1(), logData.getA2());
                    if (!TextUtils.isEmpty(logData.getA3()) && !TextUtils.isEmpty(logData.getA4())) {
                        paramMap.put(logData.getA3(), logData.getA4());
                    } else if (!TextUtils.isEmpty(logData.getA5()) && !TextUtils.isEmpty(logData.getA6())) {
                        paramMap.put(logData.getA5(), logData.getA6());
                    } else if (!TextUtils.isEmpty(logData.getA7()) && !TextUtils.isEmpty(logData.getA8())) {
                        paramMap.put(logData.getA7(), logData.getA8());
                    }
                    AnalyticsUtils.logEventWithFourParams(App.getContext(), logData.getName(), key1, value1,
                            key2,
                            value2,
                            key3,
                            value3,
                            key4,
                            value4);
                }
                AnalyticsUtils.logEventWithFourParams(App.getContext(), eventName, key1, value1,
                        key2,
                        value2,
                        key3,
                        value3,
                        key4,
                        value4);
                // Reached only if every replayed send and the current send succeeded; otherwise
                // the exception skips this delete and the rows stay queued.
                OfflineLangQueries.deleteLogs(logDataList);
            }
        } catch (Exception ignore) {
        }
    }
}
