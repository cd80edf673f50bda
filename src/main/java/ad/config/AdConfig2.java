/*
 * Holds ad playback settings copied once from a mutable Builder, whose defaults are mode 1, a
 * 7-second timeout, a 5000 ms delay, a 10000 ms maximum duration, autoplay on, skip after 5
 * seconds, unmuted and not fullscreen. The Builder must be filled in before the constructor runs,
 * because changes made to it afterwards do not reach an existing config.
 */
package ad.config;

public final class AdConfig2 {
    public int width;
    public int mode;
    public int bitrate;
    public int timeoutSeconds;
    public int delayMillis;
    public int maxDurationMillis;
    public boolean autoPlay;
    public final int skipAfterSeconds;
    public final boolean muted;
    public final boolean fullscreen;

    /**
     * mode is copied only when z is true; otherwise it keeps the int default of 0. The builder's
     * height is never copied.
     */
    public AdConfig2(Builder builder, boolean z) {
        width = builder.width;
        if (z) {
            mode = builder.mode;
        }
        bitrate = builder.bitrate;
        timeoutSeconds = builder.timeoutSeconds;
        maxDurationMillis = builder.maxDurationMillis;
        delayMillis = builder.delayMillis;
        autoPlay = builder.autoPlay;
        skipAfterSeconds = builder.skipAfterSeconds;
        muted = builder.muted;
        fullscreen = builder.fullscreen;
    }

    public static final class Builder {
        public int width;
        public int height;
        public int mode;
        public int bitrate;
        public int timeoutSeconds;
        public int maxDurationMillis;
        public int delayMillis;
        public boolean autoPlay=true;
        public int skipAfterSeconds=5;
        public boolean muted=false;
        public boolean fullscreen=false;

        public Builder(int width,int height) {
            this.width = width;
            this.height = height;
            this.mode = 1;
            this.timeoutSeconds = 7;
            this.delayMillis = 5000;
            this.maxDurationMillis = 10000;
        }
    }
}
