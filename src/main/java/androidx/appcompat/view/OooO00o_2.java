package androidx.appcompat.view;

/**
 * String joining used by the video renderer's log messages.
 */
public final class OooO00o_2 {

    /**
     * The first text followed by the second.
     */
    public static String OooO00o(String text, String value) {
        return text + value;
    }
}
