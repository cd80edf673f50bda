// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): util.Log. The app calls one of its
// (tag, message) methods under a mangled name; the level can't be told from the code, so it logs
// as a warning.
package com.google.android.exoplayer2.util;

public final class Log {

    private Log() {
    }

    public static void OooO0o(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
