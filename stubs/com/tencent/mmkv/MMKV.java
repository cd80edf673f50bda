// Stand-in for MMKV (com.tencent:mmkv), whose key-value store is native code that can't load on a JVM.
// Keeps the values in the application's SharedPreferences.
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static MMKV defaultInstance;
    private static Context defaultContext;

    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    public static synchronized MMKV defaultMMKV() {
        // Needs no MMKV.initialize() call first, unlike MMKV, whose defaultMMKV throws when the
        // library was never initialised; here the store comes from the current application
        // instead.
        Context context = ActivityThread.currentApplication();
        // One store per application: a host that creates the application anew gets a fresh store.
        if (defaultInstance == null || defaultContext != context) {
            defaultContext = context;
            defaultInstance = new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }


    public boolean containsKey(String key) {
        return store.contains(key);
    }

    public boolean contains(String key) {
        return store.contains(key);
    }

    public boolean encode(String key, String value) {
        store.edit().putString(key, value).apply();
        // Always true here, while MMKV reports whether the write succeeded.
        return true;
    }

    public boolean encode(String key, boolean value) {
        store.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        store.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        store.edit().putLong(key, value).apply();
        return true;
    }

    public String decodeString(String key) {
        Object value = store.getAll().get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean decodeBool(String key) {
        Object value = store.getAll().get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public int decodeInt(String key) {
        Object value = store.getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long decodeLong(String key) {
        Object value = store.getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
