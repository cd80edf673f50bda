// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): playback parameters under their
// mangled name: speed and pitch (1 is normal), and their Bundle keys (OooOOO0, OooOOO).
package com.google.android.exoplayer2;

public final class o0O0ooO_2 implements OooOO0O_2 {
    public static final String OooOOO0 = "speed";
    public static final String OooOOO = "pitch";

    public final float speed;
    public final float pitch;

    public o0O0ooO_2(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
