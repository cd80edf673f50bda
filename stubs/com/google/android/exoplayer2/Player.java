// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): Player, its states and its listener;
// under mangled names its cues listener (OooO0OO_2, with one more callback), its command set (OooO00o_2: Bundle key OooOO0O, the empty set
// OooOO0) and a playback position (OooO0o_2, with its Bundle keys).
package com.google.android.exoplayer2;

import java.util.List;

import util.FlagSet;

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

    interface OooO0OO_2 {
        void onCues(List cues);

        /**
         * Handed one value of the player's state (o00O0000_2.OooOOO0) under a mangled name; which
         * event it is can't be told from the one caller, so the stand-in player never calls it.
         */
        default void OooOoO0(Object value) {
        }
    }

    final class OooO00o_2 implements OooOO0O_2 {
        public static final String OooOO0O = "commands";
        public static final Player.OooO00o_2 OooOO0 = new Player.OooO00o_2(new FlagSet(new android.util.SparseBooleanArray()));

        public final FlagSet flags;

        public OooO00o_2(FlagSet flags) {
            this.flags = flags;
        }
    }

    final class OooO0o_2 implements OooOO0O_2 {
        public static final String OooOOo = "media_item_index";
        public static final String OooOOoo = "media_item";
        public static final String OooOo00 = "period_index";
        public static final String OooOo0 = "position_ms";
        public static final String OooOo0O = "content_position_ms";
        public static final String OooOo0o = "ad_group_index";
        public static final String OooOo = "ad_index_in_ad_group";

        /** The app reads nothing back from a position, so the stand-in keeps none of it. */
        public OooO0o_2(Object windowUid, int mediaItemIndex, o0000O0O_2 mediaItem, Object periodUid, int periodIndex,
                long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
        }
    }
}
