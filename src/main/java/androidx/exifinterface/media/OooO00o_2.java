package androidx.exifinterface.media;

/**
 * Text joining used for progress messages.
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    /** prefix, value and suffix joined. */
    public static String OooO00o(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
