package androidx.exifinterface.media;

import android.util.Log;

/**
 * Debug log of a labelled number, e.g. the ghost preview's download progress: OooO00o("progress:",
 * 42, "tester") logs "progress:42" under the tag "tester".
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static void OooO00o(String label, int value, String tag) {
        Log.d(tag, label + value);
    }
}
