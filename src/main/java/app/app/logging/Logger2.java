package app.app.logging;

import android.util.Log;

/**
 * Writes the app's debug messages to the log.
 */
public final class Logger2 {
    public static final String TAG = "Logger2";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
