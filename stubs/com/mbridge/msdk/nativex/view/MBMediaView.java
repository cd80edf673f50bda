// Stand-in for com.mbridge.msdk.nativex.view.MBMediaView (Mintegral SDK).
package com.mbridge.msdk.nativex.view;

import android.content.Context;

public class MBMediaView extends BaseMBMediaView {
    public MBMediaView(Context context) {
        super(context);
    }
}
