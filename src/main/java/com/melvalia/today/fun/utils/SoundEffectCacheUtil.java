package com.melvalia.today.fun.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps one cached text: the last remote config, as TranslateUpdate stores it.
 */
public final class SoundEffectCacheUtil {
    private static final String FILE_NAME = "sound_effect_cache";
    private static final String KEY_CACHE = "cache";

    private SoundEffectCacheUtil() {
    }

    /**
     * The cached text, or "" when nothing is cached.
     */
    public static String getCache(Context context) {
        return preferences(context).getString(KEY_CACHE, "");
    }

    public static void setCache(String value, Context context) {
        preferences(context).edit().putString(KEY_CACHE, value).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
