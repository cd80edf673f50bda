// Stand-in for com.applovin.sdk.AppLovinSdkUtils (AppLovin SDK): dp to pixels with the display density.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return (int) Math.ceil(dp * context.getResources().getDisplayMetrics().density);
    }
}
