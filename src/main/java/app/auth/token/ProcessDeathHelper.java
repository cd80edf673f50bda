/*
 * Stores an auth Status's code, message and a wall-clock timestamp in a private shared-preferences
 * file, and clears that file through ProcessDeathStore on demand. Building an instance also
 * creates the shared ProcessDeathSupport object if it is missing.
 */
package app.auth.token;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Objects;

/** Saves and clears a status in the ProcessDeathHelper shared preferences. */
public final class ProcessDeathHelper {

    public static final ProcessDeathHelper INSTANCE = new ProcessDeathHelper();

    public final ProcessDeathStore store;

    public ProcessDeathHelper() {
        ProcessDeathStore currentStore = ProcessDeathStore.INSTANCE;
        // Creates the shared ProcessDeathSupport on the first construction; later constructions
        // reuse it.
        if (ProcessDeathSupport.instance == null) {
            ProcessDeathSupport.instance = new ProcessDeathSupport();
        }
        store = currentStore;
    }

    public final void clearStatus(Context context) {
        // Throws NullPointerException before touching preferences if store is null.
        Objects.requireNonNull(store);
        Preconditions.checkNotNull(context);
        // Mode 0 is MODE_PRIVATE; this method and saveStatus must name the same file to act on the
        // same data.
        ProcessDeathStore.clearPreferences(
                context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0));
    }

    public final void saveStatus(Context context, Status status) {
        SharedPreferences.Editor editor =
                context
                        .getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0)
                        .edit();
        editor.putInt("statusCode", status.getStatusCode());
        editor.putString("statusMessage", status.getStatusMessage());
        editor.putLong("timestamp", DefaultClock.getInstance().currentTimeMillis());
        // commit writes synchronously on the calling thread, unlike apply.
        editor.commit();
    }
}
