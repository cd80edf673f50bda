package app.ads.listeners;

public final class CodecUtils {
    // The table decoder's state step. The app's hidden strings stay hidden (StringCodec gives
    // placeholders), so this step is no decoder: it hands the state back as it is.
    public static long scramble(long state) {
        return state;
    }

    // Returns the first run of digits and dots in the text, such as "1.2" in "v1.2 beta", or ""
    public static String parseVersion(String text) {
        if (text == null) {
            return "";
        }
        int start = 0;
        while (start < text.length() && !Character.isDigit(text.charAt(start))) {
            start++;
        }
        int end = start;
        while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.')) {
            end++;
        }
        return text.substring(start, end);
    }
}
