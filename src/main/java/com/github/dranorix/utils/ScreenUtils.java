package com.github.dranorix.utils;

import android.content.Context;

/**
 * Conversions between dp and pixels.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * Pixels for the given dp on this screen, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
