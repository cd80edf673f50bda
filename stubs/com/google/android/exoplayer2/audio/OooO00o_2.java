// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): audio attributes under their mangled
// name: content type, flags, usage, allowed capture policy and spatialization behavior, and their Bundle keys
// (OooOOOo, OooOOo0, OooOOo, OooOOoo, OooOo00).
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.OooOO0O_2;

public final class OooO00o_2 implements OooOO0O_2 {
    public static final String OooOOOo = "content_type";
    public static final String OooOOo0 = "flags";
    public static final String OooOOo = "usage";
    public static final String OooOOoo = "allowed_capture_policy";
    public static final String OooOo00 = "spatialization_behavior";

    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    public OooO00o_2(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }
}
