// Stand-in for com.pubmatic.sdk.webrendering.mraid.POBVideoPlayerActivity (PubMatic OpenWrap SDK): the
// screen an MRAID ad plays a video in. Obfuscated members the app uses: the static OooO0O0, the
// listeners of the videos to play, and OooOO0o, set when playback has finished.
package com.pubmatic.sdk.webrendering.mraid;

import android.app.Activity;
import java.util.List;

public class POBVideoPlayerActivity extends Activity {
    public static List<Object> OooO0O0;

    public boolean OooOO0o;
}
