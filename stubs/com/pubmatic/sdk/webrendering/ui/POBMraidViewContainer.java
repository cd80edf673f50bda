// Stand-in for com.pubmatic.sdk.webrendering.ui.POBMraidViewContainer (PubMatic OpenWrap SDK): the
// container an MRAID ad's view sits in; OooO00o() is called when the ad is clicked and has nothing to
// do here.
package com.pubmatic.sdk.webrendering.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class POBMraidViewContainer extends FrameLayout {
    public POBMraidViewContainer(Context context) {
        super(context);
    }

    public void OooO00o() {
    }
}
