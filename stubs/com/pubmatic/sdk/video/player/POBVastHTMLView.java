// Stand-in for com.pubmatic.sdk.video.player.POBVastHTMLView (PubMatic OpenWrap SDK): the web view a
// VAST companion (HTML end card) is shown in. Obfuscated member the app uses: OooO00o, the watcher of
// its viewability.
package com.pubmatic.sdk.video.player;

import android.content.Context;
import android.widget.FrameLayout;

import mraid.viewability.ViewabilityWatcher;

public class POBVastHTMLView extends FrameLayout {
    public ViewabilityWatcher OooO00o;

    public POBVastHTMLView(Context context) {
        super(context);
    }
}
