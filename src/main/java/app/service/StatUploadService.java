/*
 * Uploads statistics from an IntentService at most once per stored interval. startIfNotRunning
 * searches the running services for this class in this package and starts it only when it finds no
 * match. Each handled intent compares the current time with a deadline kept in the default
 * SharedPreferences. It uploads and moves the deadline forward one interval only when that
 * deadline has passed.
 */
package app.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melvalia.today.fun.statistics.constant.StatConstants;
import com.melvalia.today.fun.statistics.StatTools;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.helper.AppIconHelper;

import app.strings2.LongEncoder;

/**
 * 上传统计数据的服务，距上次上传满8小时才会再次上传。
 */
public final class StatUploadService extends IntentService {
    /**
     * 如果服务尚未运行则启动它。
     */
    @SuppressWarnings("all")
    public static void startIfNotRunning(Context context) {
        final String pkg = context.getPackageName();
        final String svr = StatUploadService.class.getSimpleName();
        final ThreadPoolExecutor executor = AppIconHelper.executor;

        // The system service name is produced by LongEncoder from a fixed long value.
        ActivityManager am = (ActivityManager) context.getSystemService(LongEncoder.encode(521788556595468099L));
        // Only the first 150 running services are checked, so a match beyond that limit counts as
        // not running.
        List<ActivityManager.RunningServiceInfo> runnings = am.getRunningServices(150);
        boolean svrRunning = false;

        if (runnings != null && runnings.size() >= 1) {
            for (int i = 0; i < runnings.size(); i++) {
                // The class name is matched with contains rather than equals, so any class name
                // that includes this simple name also counts as running.
                if (runnings.get(i).service.getPackageName().equals(pkg) && runnings.get(i).service.getClassName().contains(svr)) {
                    svrRunning = true;
                    break;
                }
            }
        }

        if (!svrRunning) {
            Intent intent = new Intent(context, StatUploadService.class);
            try {
                context.startService(intent);
            } catch (Exception e) {
            }
        }
    }

    public StatUploadService() {
        super(StatUploadService.class.getSimpleName());
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        final long cur = System.currentTimeMillis();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing key reads as 0, so the first run always uploads: 0 is less than any current
        // time.
        long exp = sp != null ? sp.getLong(StatConstants.TARGET_TIME_8_HOUR, 0L) : 0L;

        if (exp < cur) {
            StatTools.uploadData8Hours(getApplicationContext());
            sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            if (sp != null) {
                // The new deadline is counted from the time read before the upload began, not from
                // when the upload finished.
                sp.edit().putLong(StatConstants.TARGET_TIME_8_HOUR, cur + StatConstants.TIME_8_HOUR).apply();
            }
        }
    }
}
