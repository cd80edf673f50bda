package app.ads.listeners;

public final class CodecUtils {
    // Advances a 64-bit state one xorshift step
    public static long scramble(long state) {
        state ^= state << 13;
        state ^= state >>> 7;
        state ^= state << 17;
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
