package android.support.v4.media;

/**
 * String building shared by log and error messages.
 */
public final class OooO_2 {

    /**
     * A builder that starts with the given text, for the caller to append to.
     */
    public static StringBuilder OooO0O0(String text) {
        return new StringBuilder(text);
    }

    /**
     * The text followed by the number.
     */
    public static String OooO00o(String text, long value) {
        return text + value;
    }
}
