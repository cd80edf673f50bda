/*
 * Stores statistic records in a local database and posts their names to remote endpoints.
 * saveRequest and cacheRequest store type-1000 records keyed by device information, and
 * uploadLearnStat stores type-21 records named by a tag from the statistics API. uploadCachedLogs
 * joins the type-21 names into one body for the day-live URL. uploadLimitedLogs sorts the
 * type-1000 records and posts the names of up to a configured count as a JSON array. uploadRecords
 * posts a caller's list the same way. The save and upload methods catch and print any exception
 * instead of passing it on.
 */
package app.helper;

import app.database.StatDatabase;
import app.statistics.DeviceInfoBean;
import app.statistics.StatRecord;
import app.strings2.LongEncoder;
import lifecycle.ConfigUpdateAction;
import lifecycle.ConfigUpdateActionCopy;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.a.o0000O00_2;
import com.melvalia.today.fun.statistics.api.StatManager;
import com.melvalia.today.fun.statistics.repository.beans.BaseStatisticsBean;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class AdClickReporter {
    // Joins the names of at most the last six records, newest first.
    public static String joinContents(List<StatRecord> list) {
        if (list == null) {
            return LongEncoder.encode(521790944597284675L);
        } else {
            StringBuffer buffer = new StringBuffer();
            buffer.append(LongEncoder.encode(521790940302317379L));
            // Walks backward from the last index to max(0, size - 6): with 10 records it visits 9,
            // 8, 7, 6, 5, 4; with 3 records it visits 2, 1, 0; with none it breaks at once,
            // leaving only the opening and closing pieces.
            int size = list.size();
            while (true) {
                size--;
                if (size < Math.max(0, list.size() - 6)) {
                    break;
                }
                // The separator goes before every name except the first one written, which is the
                // last element of the list.
                if (!(size == list.size() - 1)) {
                    buffer.append(LongEncoder.encode(521790931712382787L));
                }
                buffer.append(list.get(size).name);
            }
            // The closing piece is appended on every non-null path, including the empty list.
            buffer.append(LongEncoder.encode(521790923122448195L));
            return buffer.toString();
        }
    }

    /**
     * Writes exactly one record per call; startIndex 0 is the key that uploadLimitedLogs sorts on
     * first, before the time.
     */
    public static void saveRequest(Context context,String packageName, String sdkVersion, String country, String language, String gmtTime, String remark){
        try {
            DeviceInfoBean deviceInfoBean2 = new DeviceInfoBean(context, packageName, sdkVersion, country, language, gmtTime);
            // A null remark keeps whatever sdkNameTag the DeviceInfoBean constructor set.
            if (remark != null) {
                deviceInfoBean2.sdkNameTag = remark;
            }
            String name = deviceInfoBean2.getRecordKey();
            StatRecord statRecord = new StatRecord();
            statRecord.type = 1000;
            statRecord.name = name;
            // This time string is parsed later by uploadLimitedLogs to order records, so it must
            // match that method's date format.
            statRecord.value = BaseStatisticsBean.getTimeString();
            statRecord.startIndex = 0;
            statRecord.endIndex = 1;
            List<StatRecord> records = new ArrayList<StatRecord>();
            records.add(statRecord);
            StatDatabase.getInstance(context).insertRecords(records);
        } catch (Exception e2) {
            e2.printStackTrace();
        }

    }

    /**
     * Only inserts a type-21 record locally; no network call is made here, and uploadCachedLogs
     * later sends these records.
     */
    public static synchronized void uploadLearnStat(Context context) {
        try {
            BaseStatisticsBean baseStatisticsBean = StatManager.getInstance().getStatisticsApi().getDataStatLearnBean(context);
            String name = baseStatisticsBean.getTag();
            StatRecord statRecord = new StatRecord();
            statRecord.type = 21;
            statRecord.name = name;
            statRecord.value = BaseStatisticsBean.getTimeString();
            List<StatRecord> statRecordList = new ArrayList<>();
            statRecordList.add(statRecord);
            StatDatabase.getInstance(context).insertRecords(statRecordList);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * All static synchronized methods here share the AdClickReporter class lock, so the upload and
     * learn methods never run at the same time.
     */
    public static synchronized void uploadCachedLogs(Context context) {
        try {
            // Reads every stored type-21 record; the whole list goes into the body (at most six
            // names) and is also handed to the callback.
            List<StatRecord> list = StatDatabase.getInstance(context).queryByType(21);
            String logContents = joinContents(list);
            if (TextUtils.isEmpty(logContents)) {
                return;
            }
            HashMap<String, String> headers = new HashMap<>();
            try {
                headers.put(LongEncoder.encode(521791648971921219L), LongEncoder.encode(521791593137346371L));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Appending System.currentTimeMillis() makes each request URL different from the last.
            String url = StatManager.getInstance().getStatisticsApi().getDayLiveUrl() + LongEncoder.encode(521791520122902339L) + System.currentTimeMillis();
            // The callback is built with the same list that was queried, so it can act on exactly
            // the records that were sent.
            StatManager.getInstance().getStatisticsApi().post(url, logContents, headers, new ConfigUpdateActionCopy(context, list), com.applovin.exoplayer2.e.i.OooO0o_2.OooO);
        } catch (Exception e4) {
            e4.printStackTrace();
        }

    }

    public static synchronized void uploadLimitedLogs(Context context) {
        try {
            List<StatRecord> records = StatDatabase.getInstance(context).queryByType(1000);
            if (records == null || records.isEmpty()) {
                return;
            }
            // The comparator below captures this formatter, so its pattern and time zone must
            // match the strings stored by saveRequest.
            final SimpleDateFormat dateFormat = new SimpleDateFormat(LongEncoder.encode(521791468583294787L), Locale.ENGLISH);
            dateFormat.setTimeZone(TimeZone.getTimeZone(LongEncoder.encode(521791356914145091L)));
            Collections.sort(records, new Comparator<StatRecord>() {
                @Override
                public int compare(StatRecord record1, StatRecord record2) {
                    // If either value fails to parse, the startIndex checks are skipped and these
                    // starting values give Long.compare(0, 1), which is -1.
                    long time1 = 0L;
                    long time2 = 1L;
                    try {
                        Date date1 = dateFormat.parse(record1.value);
                        Date date2 = dateFormat.parse(record2.value);
                        int index1 = record1.startIndex;
                        int index2 = record2.startIndex;
                        // Higher startIndex sorts first; only ties fall through to the time
                        // comparison.
                        if (index1 < index2) {
                            return 1;
                        }
                        if (index1 > index2) {
                            return -1;
                        }
                        // The times are stored crosswise (date1 into time2, date2 into time1), so
                        // newer records sort first: a 10:00 record1 against an 11:00 record2 gives
                        // a positive result and record2 goes ahead.
                        if (date1 != null) {
                            time2 = date1.getTime();
                        }
                        if (date2 != null) {
                            time1 = date2.getTime();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return Long.compare(time1, time2);
                }
            });
            // A configured limit of 0 means 50: with 80 records and limit 0, the first 50 are
            // sent; with limit 20 and 8 records, all 8.
            int limit = StatManager.getInstance().getStatisticsApi().getLimitNumber() == 0 ? 50 : StatManager.getInstance().getStatisticsApi().getLimitNumber();
            // subList is a view over the sorted records, so the names come from the newest entries
            // after sorting.
            List<StatRecord> list1 = records.subList(0, Math.min(limit, records.size()));
            List<String> jsonNames = new ArrayList<>();
            if (list1 != null && !list1.isEmpty()) {
                for (StatRecord record : list1) {
                    jsonNames.add(record.name);
                }
            }
            if (jsonNames.isEmpty()) {
                return;
            }
            String logContents = new Gson().toJson(jsonNames);
            if (TextUtils.isEmpty(logContents)) {
                return;
            }
            HashMap<String, String> headers = new HashMap<>();
            try {
                headers.put(LongEncoder.encode(521791331144341315L), LongEncoder.encode(521791275309766467L));
            } catch (Exception e) {
                e.printStackTrace();
            }
            String url = StatManager.getInstance().getStatisticsApi().getAdLogUrl();
            StatManager.getInstance().getStatisticsApi().post(url, logContents, headers, new ConfigUpdateAction(context, records), com.applovin.exoplayer2.e.j.OooO00o_2.OooO0O0);
        } catch (Exception e4) {
            e4.printStackTrace();
        }

    }

    /**
     * A null list throws at isEmpty, the outer catch prints it, and nothing is posted.
     */
    public static synchronized void uploadRecords(Context context, @Nullable List<StatRecord> jsonNames) {
        try {
            if (jsonNames.isEmpty()) {
                return;
            }
            List<String> jsonNames2 = new ArrayList<>();
            for (StatRecord record : jsonNames) {
                jsonNames2.add(record.name);
            }
            // Gson turns the names into a JSON string array, the same body format
            // uploadLimitedLogs uses.
            String logContents = new Gson().toJson(jsonNames2);
            if (TextUtils.isEmpty(logContents)) {
                return;
            }
            HashMap<String, String> headers = new HashMap<>();
            try {
                headers.put(LongEncoder.encode(521791073446303555L), LongEncoder.encode(521791017611728707L));
            } catch (Exception e) {
                e.printStackTrace();
            }
            String url = StatManager.getInstance().getStatisticsApi().getAdLogUrl();
            StatManager.getInstance().getStatisticsApi().post(url, logContents, headers, com.applovin.exoplayer2.e.OooO00o_2.OooO0O0, new o0000O00_2(context, jsonNames));
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Forwards with a null remark, so the stored record keeps the constructor's sdkNameTag.
     */
    public static void cacheRequest(Context context, String product, String gmtTime, String remark, String replyAck, String version) {
        saveRequest(context, product, gmtTime, remark, replyAck, version, null);
    }
}
