// Stand-in for com.pubmatic.sdk.video.player.POBVideoPlayerView (PubMatic OpenWrap SDK): the view a
// video ad plays in. Obfuscated members the app uses: OooO00o its media player (the engine's
// OooO0O0_2), OooOO0o the listener told of mute changes (OooO00o_2.onMute), OooOOO0 the listener of
// playback events, OooOOOO whether it is muted, OooO0oO() pause.
package com.pubmatic.sdk.video.player;

import android.content.Context;
import android.widget.FrameLayout;

public class POBVideoPlayerView extends FrameLayout
        implements POBVideoPlayer, com.pubmatic.sdk.video.player.OooO0O0_2.OooO00o_2 {
    /** Told when the player is muted or unmuted. */
    public interface OooO00o_2 {
        void onMute(boolean muted);
    }

    /** Told of playback events. */
    public interface OooO0O0_2 {
    }

    public com.pubmatic.sdk.video.player.OooO0O0_2 OooO00o;
    public OooO00o_2 OooOO0o;
    public OooO0O0_2 OooOOO0;
    public boolean OooOOOO;
    private VideoPlayerState state = VideoPlayerState.STOPPED;

    public POBVideoPlayerView(Context context) {
        super(context);
    }

    /** Plays the video at url. */
    public void play(String url) {
        OooO00o = new com.pubmatic.sdk.video.player.OooO0O0_2(url, this);
    }

    public void OooO0oO() {
        if (OooO00o != null && OooO00o.OooOO0 != null && state == VideoPlayerState.PLAYING) {
            OooO00o.OooOO0.pause();
            state = VideoPlayerState.STOPPED;
        }
    }

    @Override
    public VideoPlayerState getPlayerState() {
        return state;
    }

    @Override
    public void onPrepared(int durationMs) {
        state = VideoPlayerState.PLAYING;
    }

    @Override
    public void onProgress(int positionMs) {
    }

    @Override
    public void onCompletion() {
        state = VideoPlayerState.COMPLETE;
    }

    @Override
    public void onError(int what, String message) {
        state = VideoPlayerState.STOPPED;
    }
}
