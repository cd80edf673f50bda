// Stand-in for com.mobilefuse.sdk.MobileFuse (MobileFuse SDK): init succeeds at once.
package com.mobilefuse.sdk;

import android.content.Context;

public class MobileFuse {
    public static void init(Context context, SdkInitListener listener) {
        StandIn.post(listener::onInitSuccess);
    }

    public static void init(Context context, String appKey, SdkInitListener listener) {
        StandIn.post(listener::onInitSuccess);
    }
}
