// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): MediaSource: the media item to play.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public class MediaSource {

    public final MediaItem mediaItem;

    public MediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
