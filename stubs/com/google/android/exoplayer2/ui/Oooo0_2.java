// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-ui, not served): the player control
// view's click handler; OooO00o(view, clicked) handles a click on one of its controls, of which the
// stand-in has none.
package com.google.android.exoplayer2.ui;

import android.view.View;

public class Oooo0_2 {

    public static void OooO00o(Oooo0_2 controlView, View clicked) {
    }
}
