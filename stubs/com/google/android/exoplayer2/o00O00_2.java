// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): a rating under its mangled name, and
// OooO, the Bundle key of its rating type (0 to 3, one per kind of rating below).
package com.google.android.exoplayer2;

public abstract class o00O00_2 implements OooOO0O_2 {
    public static final String OooO = "rating_type";
}
