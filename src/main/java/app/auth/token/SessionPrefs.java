/*
 * Opens per-session private shared-preferences files whose names end in the session id, and
 * empties a given preferences file.
 */
package app.auth.token;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionPrefs {

    public static final SessionPrefs INSTANCE = new SessionPrefs();

    public static void clearAll(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        // Removals are staged on one editor and applied together in the background; an empty file
        // leads to an apply with no changes.
        for (String key : preferences.getAll().keySet()) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static final SharedPreferences getSessionPrefs(Context context, String sessionId) {
        // Example: session id abc opens file
        // com.google.firebase.auth.internal.browserSignInSessionStore.abc.
        return context.getSharedPreferences(
                String.format(
                        "com.google.firebase.auth.internal.browserSignInSessionStore.%s", sessionId),
                0);
    }
}
