// Stand-in for com.pubmatic.sdk.video.player.POBVideoPlayerController (PubMatic OpenWrap SDK): a video
// player's controls. Obfuscated members the app uses: OooO the player it controls, OooOO0O the mute
// button.
package com.pubmatic.sdk.video.player;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class POBVideoPlayerController extends FrameLayout {
    public POBVideoPlayer OooO;
    public ImageButton OooOO0O;

    public POBVideoPlayerController(Context context) {
        super(context);
        OooOO0O = new ImageButton(context);
        addView(OooOO0O);
    }
}
