/*
 * Wraps one SharedPreferences file in a process-wide singleton whose preferences and editor are
 * static fields set by the constructor. getInstance builds it from the statistics API's
 * application, and getInstanceFor builds it from a given context; whichever runs first creates the
 * instance, and later calls return it unchanged. Getters fall back to a default while preferences
 * is null, and setters do nothing while editor is null. Each setter calls apply(), so the write is
 * queued rather than finished when it returns.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvalia.today.fun.statistics.api.StatManager;

import app.strings2.LongEncoder;

public final class PreferenceStore {
    /**
     * Volatile so the double-checked locking in both getters sees a fully built instance from
     * other threads.
     */
    public static volatile PreferenceStore instance;
    public static SharedPreferences preferences;
    /**
     * A single editor is shared by every setter, and each call applies its own change immediately.
     */
    public static SharedPreferences.Editor editor;

    static {
        // Decoded values are not used.
        LongEncoder.encode(521795733485819715L);
        LongEncoder.encode(521795651881441091L);
        LongEncoder.encode(521795578866997059L);
        LongEncoder.encode(521795510147520323L);
        LongEncoder.encode(521795407068305219L);
        LongEncoder.encode(521795325463926595L);
        LongEncoder.encode(521795248154515267L);
        LongEncoder.encode(521795140780332867L);
        LongEncoder.encode(521795050586019651L);
        LongEncoder.encode(521794938916869955L);
        LongEncoder.encode(521794848722556739L);
        LongEncoder.encode(521794737053407043L);
        LongEncoder.encode(521794625384257347L);
        LongEncoder.encode(521794560959747907L);
        LongEncoder.encode(521794492240271171L);
        LongEncoder.encode(521794389161056067L);
        LongEncoder.encode(521794290376808259L);
        LongEncoder.encode(521794213067396931L);
        LongEncoder.encode(521794144347920195L);
        LongEncoder.encode(521794084218378051L);
        LongEncoder.encode(521794028383803203L);
        LongEncoder.encode(521793942484457283L);
        LongEncoder.encode(521793865175045955L);
        LongEncoder.encode(521793792160601923L);
        instance = null;
        preferences = null;
        editor = null;
    }

    public PreferenceStore(Context appContext) {
        // The constructor overwrites the static fields, so building a second PreferenceStore
        // directly would redirect the singleton's reads and writes too.
        preferences = appContext.getSharedPreferences(LongEncoder.encode(521795819385165635L), 4);
        editor = preferences.edit();
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    Context context = StatManager.getInstance().getStatisticsApi().getApplication();
                    // Prefers the application context and falls back to the given one when
                    // getApplicationContext() returns null.
                    instance = new PreferenceStore(context.getApplicationContext() == null ? context : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Once an instance exists, appContext is ignored and the existing store is returned.
     */
    public static PreferenceStore getInstanceFor(Context appContext) {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore(appContext.getApplicationContext() == null ? appContext : appContext.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final void putLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value).apply();
        }
    }

    public final long getLong(String key) {
        return (preferences == null) ? 0L : preferences.getLong(key, 0L);
    }

    public final long getLong(String key, long def) {
        return (preferences == null) ? def : preferences.getLong(key, def);
    }

    public final void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value).apply();
        }
    }

    public final boolean getBoolean(String key) {
        return (preferences == null) ? false : preferences.getBoolean(key, false);
    }

    public final boolean getBoolean(String key, boolean def) {
        return (preferences == null) ? def : preferences.getBoolean(key, def);
    }

    public final void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value).apply();
        }
    }

    public final int getInt(String key, int def) {
        return (preferences == null) ? 0 : preferences.getInt(key, def);
    }

    public final void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value).apply();
        }
    }

    public final String getString(String key, String def) {
        return (preferences == null) ? LongEncoder.encode(521795737780787011L) : preferences.getString(key, def);
    }

}
