// Stand-in for com.pubmatic.sdk.video.player.POBMraidEndCardView (PubMatic OpenWrap SDK): the end card
// shown after a video ad. Obfuscated members the app uses: the static OooOOo0 (a constant the app only
// reads) and OooOO0(), called when the end card's countdown ends, which shows the end card's close
// control; the stand-in's end card is blank, so there is none.
package com.pubmatic.sdk.video.player;

import android.content.Context;
import android.widget.FrameLayout;

public class POBMraidEndCardView extends FrameLayout {
    public static int OooOOo0;

    public POBMraidEndCardView(Context context) {
        super(context);
    }

    public void OooOO0() {
    }
}
