// Stand-in for com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity (PubMatic OpenWrap SDK): the
// screen a full-screen ad shows in. Obfuscated statics the app calls: OooO0OO(context, id, visible)
// would tell the screen of renderer id whether the ad wants it visible (there is no such screen here,
// so it does nothing); OooO00o(context, intent) sends the screen an action such as ACTIONS.POB_CLOSE,
// as a broadcast within the app.
package com.pubmatic.sdk.webrendering.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class POBFullScreenActivity extends Activity {
    public enum ACTIONS {
        POB_CLOSE
    }

    public static void OooO0OO(Context context, int rendererId, boolean visible) {
    }

    public static void OooO00o(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
