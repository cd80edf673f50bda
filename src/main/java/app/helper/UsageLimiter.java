package app.helper;

import com.melvalia.today.fun.statistics.api.StatManager;
import com.melvalia.today.fun.statistics.api.StatisticsApi;

import java.util.Calendar;

/**
 * Daily counters of AdMob use: banner shows (first), full shows (second), native shows (third) and
 * clicks (fourth). A kind may be shown while both its own count and the click count are below the
 * limit the app gives (StatisticsApi.getLimitNumber). The counters start again each day.
 */
public final class UsageLimiter {
    private static final String KEY_DAY = "usage_limiter_day";
    private static final String KEY_FIRST = "usage_limiter_first";
    private static final String KEY_SECOND = "usage_limiter_second";
    private static final String KEY_THIRD = "usage_limiter_third";
    private static final String KEY_FOURTH = "usage_limiter_fourth";

    private UsageLimiter() {
    }

    public static boolean shouldShowFirst() {
        return below(KEY_FIRST);
    }

    public static boolean canShowSecond() {
        return below(KEY_SECOND);
    }

    public static boolean canShowThird() {
        return below(KEY_THIRD);
    }

    public static void incrementFirstCount() {
        increment(KEY_FIRST);
    }

    /** Counts one full ad shown. */
    public static void recordShow() {
        increment(KEY_SECOND);
    }

    public static void incrementThirdCount() {
        increment(KEY_THIRD);
    }

    /** Counts one click. */
    public static void incrementFourthCount() {
        increment(KEY_FOURTH);
    }

    private static boolean below(String key) {
        StatisticsApi api = StatManager.getInstance().getStatisticsApi();
        if (api == null) {
            return true;
        }
        int limit = api.getLimitNumber();
        return count(key) < limit && count(KEY_FOURTH) < limit;
    }

    private static int count(String key) {
        resetIfNewDay();
        return PreferenceStore.getInstance().getInt(key, 0);
    }

    private static void increment(String key) {
        PreferenceStore.getInstance().putInt(key, count(key) + 1);
    }

    private static void resetIfNewDay() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        PreferenceStore store = PreferenceStore.getInstance();
        if (store.getLong(KEY_DAY, 0L) != today.getTimeInMillis()) {
            store.putLong(KEY_DAY, today.getTimeInMillis());
            store.putInt(KEY_FIRST, 0);
            store.putInt(KEY_SECOND, 0);
            store.putInt(KEY_THIRD, 0);
            store.putInt(KEY_FOURTH, 0);
        }
    }
}
