/*
 * Lazily creates one instance that opens the app's private SharedPreferences file and publishes
 * the file and its editor in static fields. Other classes call getInstance() and then read those
 * fields directly. The class also records when dialogs were last requested.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvalia.today.fun.App;

import java.util.Objects;

import app.push.FcmManager;
import app.strings.StringTable;

public final class AppPreferences {

    public static volatile AppPreferences instance;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    static {
        // The return values are discarded.
        StringTable.decodeString(-6035597068484L);
        StringTable.decodeString(-6130086348996L);
        StringTable.decodeString(-6267525302468L);
    }

    public AppPreferences(Context context) {
        // Every constructor call overwrites the static preferences and editor, so the most
        // recently built instance decides what all readers see.
        preferences = context.getSharedPreferences(StringTable.decodeString(-5936812820676L), Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    // If App.instance is still null here, the constructor throws when it calls
                    // getSharedPreferences.
                    instance = new AppPreferences(App.instance);
                }
            }
        }
        return instance;
    }

    public void setRequestDialogTime(long time) {
        // commit() writes synchronously; DialogMessageManager.shouldRequestDialog reads this same
        // key.
        editor.putLong("key_request_dialog_message_time", time).commit();
    }
}
