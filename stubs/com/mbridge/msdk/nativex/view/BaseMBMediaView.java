// Stand-in for com.mbridge.msdk.nativex.view.BaseMBMediaView (Mintegral SDK): a blank media view.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;
import com.mbridge.msdk.out.Campaign;

public class BaseMBMediaView extends FrameLayout {
    public BaseMBMediaView(Context context) {
        super(context);
    }

    public void setNativeAd(Campaign campaign) {
    }

    public void setAllowScreenChange(boolean allow) {
    }
}
