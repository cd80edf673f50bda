// Stand-in for Firebase Crashlytics' hook-up to the analytics connector (not served), under the app's own package:
// its logger, writing to Logcat under Crashlytics' tag.
package app.logging;

import android.util.Log;

public final class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger();

    private static final String TAG = "FirebaseCrashlytics";

    public void debug(String text) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, text);
        }
    }

    public void warn(String text, Throwable error) {
        Log.w(TAG, text, error);
    }
}
