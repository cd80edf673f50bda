// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): a media item's bundleable form under
// its mangled name, with its creator OooOO0_3. Nothing is played through it here, so the creator reads nothing
// from the Bundle.
package com.google.android.exoplayer2;

public final class o0000O0O_2 implements OooOO0O_2 {
    public static final OooOO0O_2.OooO00o_2 OooOO0_3 = bundle -> new o0000O0O_2();
}
