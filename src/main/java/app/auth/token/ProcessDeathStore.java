package app.auth.token;

import android.content.SharedPreferences;

/** Clears the status ProcessDeathHelper saved. */
public final class ProcessDeathStore {
    public static final ProcessDeathStore INSTANCE = new ProcessDeathStore();

    private ProcessDeathStore() {
    }

    /** Removes the keys saveStatus writes, at once, as saveStatus commits them. */
    public static void clearPreferences(SharedPreferences preferences) {
        preferences.edit()
                .remove("statusCode")
                .remove("statusMessage")
                .remove("timestamp")
                .commit();
    }
}
