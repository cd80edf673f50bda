// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): one kind of rating under its mangled
// name, with its creator OooO0O0. No rating is read here, so the creator reads nothing from the Bundle.
package com.google.android.exoplayer2;

public final class o0000O00_2 extends o00O00_2 {
    public static final OooOO0O_2.OooO00o_2 OooO0O0 = bundle -> new o0000O00_2();
}
