/*
 * Lazily created singleton whose saveString writes one string into a named SharedPreferences file,
 * opened in mode 0 (private), and reports whether the commit succeeded.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import app.strings.StringLookup;

public final class PrefsManager {
    public static PrefsManager instance;

    static {
        StringLookup.lookup(-59938075075712L);
        StringLookup.lookup(-60002499585152L);
        instance = null;
    }

    /**
     * Uses double-checked creation, locking on the class only while the instance is still null.
     */
    public static PrefsManager getInstance() {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager();
                }
            }
        }
        return instance;
    }

    public final boolean saveString(Context context, String str, String value) {
        SharedPreferences.Editor edit = context.getSharedPreferences(StringLookup.lookup(-60294557361280L), 0).edit();
        // commit writes synchronously and returns its success. A null editor makes the method
        // return false without writing.
        return edit != null && edit.putString(str, value).commit();
    }
}
