// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): the player's state as its
// listeners are handed it, under a mangled name; OooOOO0 is the one value the app reads (nothing in the stand-in
// makes one).
package com.google.android.exoplayer2;

public final class o00O0000_2 {
    public Object OooOOO0;
}
