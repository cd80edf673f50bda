// Stand-in for com.pubmatic.sdk.video.player.POBIconView (PubMatic OpenWrap SDK): a VAST industry
// icon's view.
package com.pubmatic.sdk.video.player;

import android.content.Context;
import android.widget.FrameLayout;

public class POBIconView extends FrameLayout {
    public POBIconView(Context context) {
        super(context);
    }
}
