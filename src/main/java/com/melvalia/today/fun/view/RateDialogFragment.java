package com.melvalia.today.fun.view;

import android.app.Activity;
import android.text.TextUtils;

import app.helper.PreferenceStore;
import app.strings2.LegacyStringDecoder;

/**
 * The rating prompt the remote config asks for. TranslateUpdate hands it the config's
 * comma-separated value: the version code it was made for, the highest version code it still
 * applies to, and the rule MainActivity applies (once a day, or on every resume). No config:
 * versionCode 0, and the home screen never asks.
 */
public final class RateDialogFragment {
    public static int versionCode;
    public static int maxShowTimes;
    public static String action = "";

    private RateDialogFragment() {
    }

    public static void parseConfig(String config) {
        versionCode = 0;
        maxShowTimes = 0;
        action = "";
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            String[] parts = config.split(",");
            versionCode = Integer.parseInt(parts[0].trim());
            maxShowTimes = Integer.parseInt(parts[1].trim());
            action = parts[2].trim();
        } catch (Exception e) {
            versionCode = 0;
        }
    }

    /**
     * Shows the rating dialog and stores when, for the once-a-day rule.
     */
    public static void show(Activity activity) {
        PreferenceStore.getInstance().putLong(LegacyStringDecoder.decode(-65984360687633L), System.currentTimeMillis());
        RateDialog.showRateDialog(activity);
    }
}
