// Stand-in for com.inmobi.sdk.InMobiSdk (InMobi SDK): init succeeds at once.
package com.inmobi.sdk;

import android.content.Context;
import com.inmobi.StandIn;
import org.json.JSONObject;

public class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";
    public static final String IM_GDPR_CONSENT_IAB = "gdpr_consent";

    private static volatile boolean initialized;

    /**
     * Ignores account id and consent; the callback's error is always null.
     */
    public static void init(Context context, String accountId, JSONObject consentObject,
                            SdkInitializationListener listener) {
        initialized = true;
        StandIn.post(() -> listener.onInitializationComplete(null));
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }
}
