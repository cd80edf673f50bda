// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): Player, its states and its listener.
package com.google.android.exoplayer2;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    interface Listener {

        /**
         * A one-boolean callback the app overrides under a mangled name; which event it is can't
         * be told from the code, so the stand-in player never calls it.
         */
        default void Ooooo0o(boolean value) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }
}
