/*
 * Static helpers for taking a substring by offsets, making a read-only copy of a map, and
 * forwarding a joined message to the logger.
 */
package app.ghost.ui;

import com.google.android.exoplayer2.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AppUtils {
    public static String substring(int i, int i2, String str, int i3) {
        // Returns the characters from `i3` up to but not including `i + i2`. For example, `(2, 3,
        // "abcdefg", 1)` gives "bcde"; indexes out of range throw.
        return str.subSequence(i3, i + i2).toString();
    }

    public static Map unmodifiableMap(HashMap hashMap) {
        // The copy means later changes to the argument do not show through the returned read-only
        // map.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void log(String str, String str2, String str3) {
        // Passes `str3` first and the concatenation of `str` and `str2` second.
        Log.OooO0o(str3, str + str2);
    }
}
