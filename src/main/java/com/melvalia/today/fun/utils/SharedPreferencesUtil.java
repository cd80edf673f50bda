package com.melvalia.today.fun.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvalia.today.fun.App;

/**
 * Writes values into a named preferences file of the app.
 */
public final class SharedPreferencesUtil {
    private final SharedPreferences preferences;

    private SharedPreferencesUtil(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The preferences file with the given name.
     */
    public static SharedPreferencesUtil get(String fileName) {
        return new SharedPreferencesUtil(App.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE));
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
