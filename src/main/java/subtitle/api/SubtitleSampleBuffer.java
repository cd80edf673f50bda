package subtitle.api;

/**
 * Input buffer holding one encoded subtitle sample, its time and its flags.
 */
public abstract class SubtitleSampleBuffer {
    /** Flag of a sample that is decoded only to keep the decoder state; it gives no output. */
    public static final int FLAG_DECODE_ONLY = Integer.MIN_VALUE;

    public int flags;

    public long timeUs;

    public final boolean getFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** Whether the sample is decode-only. */
    public final boolean OooO0Oo() {
        return getFlag(FLAG_DECODE_ONLY);
    }

    /** Clears the flags and the time, ready for reuse. */
    public void OooO0o0() {
        flags = 0;
        timeUs = 0;
    }
}
