// Stand-in for com.ironsource.mediationsdk.logger.IronLog (ironSource SDK): log tags that write to the
// Android log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API,
    CALLBACK,
    ADAPTER_API,
    ADAPTER_CALLBACK,
    NETWORK,
    INTERNAL,
    NATIVE,
    EVENT;

    private static final String TAG = "ironSourceSDK";

    public void info(String message) {
        Log.i(TAG, name() + ": " + message);
    }

    public void error(String message) {
        Log.e(TAG, name() + ": " + message);
    }
}
