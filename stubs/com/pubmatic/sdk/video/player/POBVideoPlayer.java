// Stand-in for com.pubmatic.sdk.video.player.POBVideoPlayer (PubMatic OpenWrap SDK): a video player and
// its state.
package com.pubmatic.sdk.video.player;

public interface POBVideoPlayer {
    enum VideoPlayerState {
        PLAYING,
        STOPPED,
        COMPLETE
    }

    VideoPlayerState getPlayerState();
}
