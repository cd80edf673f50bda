// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): DefaultTrackSelector (MediaPlayer picks
// the tracks itself, so it holds nothing).
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {

    public DefaultTrackSelector(Context context) {
    }
}
