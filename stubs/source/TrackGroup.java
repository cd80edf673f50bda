// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served; the app names its class in package
// source): a group of tracks and its creator CREATOR. No track is played here, so the creator reads nothing from
// the Bundle.
package source;

import com.google.android.exoplayer2.OooOO0O_2;

public final class TrackGroup implements OooOO0O_2 {
    public static final OooOO0O_2.OooO00o_2 CREATOR = bundle -> new TrackGroup();
}
