/*
 * Singleton over the profile_setting SharedPreferences file that stores a numeric subscription
 * status under sub_status. isSubscribed treats the value 3 as subscribed.
 */
package app.core2;

import android.content.SharedPreferences;

import app.festival.AppEnvironment;

public final class SubscriptionStatus {
    public static SubscriptionStatus instance;
    public static final Object lock = new Object();
    /**
     * Mode 4 is Context.MODE_MULTI_PROCESS. The initializer runs at the first getInstance, so the
     * AppEnvironment context must be available by then.
     */
    public SharedPreferences prefs = AppEnvironment.getInstance().getContext().getSharedPreferences("profile_setting", 4);

    public static SubscriptionStatus getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SubscriptionStatus();
                }
            }
        }
        return instance;
    }

    /**
     * Reopens the preferences if the field has been set to null, so every getter and setter has a
     * file to use.
     */
    public final void ensurePrefs() {
        if (this.prefs == null) {
            this.prefs = AppEnvironment.getInstance().getContext().getSharedPreferences("profile_setting", 4);
        }
    }

    public final Long getSubStatus() {
        ensurePrefs();
        // Returns 0 when the key is unset, so isSubscribed is false until a status is stored.
        return Long.valueOf(this.prefs.getLong("sub_status", 0L));
    }

    public final void setSubStatus(long value) {
        ensurePrefs();
        this.prefs.edit().putLong("sub_status", value).apply();
        // The second write uses commit, which writes synchronously, so the value is on disk when
        // this method returns.
        this.prefs.edit().putLong("sub_status", value).commit();
    }

    public static boolean isSubscribed() {
        // For example, a stored status of 3 gives true, while 2 or the default 0 gives false.
        return getInstance().getSubStatus().longValue() == 3;
    }
}
