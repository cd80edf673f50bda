/*
 * Concatenates three strings in order and passes the result, with the tag, to Logger.i; a null
 * part appears as "null".
 */
package app.rss;

import com.ironsource.sdk.utils.Logger;

public final class LogHelper {
    public LogHelper() {
    }

    public static void log(String first, String second, String third, String tag) {
        String message = first + second + third;
        Logger.i(tag, message);
    }
}
