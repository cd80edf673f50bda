package app.permission;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.permission.ui.ActivityResultHandler;
import functions.Callback;

/**
 * The invisible fragment a permission request runs through. It holds the request's builder state
 * ({@link #pb}) and its chain task ({@link #task}), launches the app's page in system settings for
 * permissions that were forwarded there, and runs each result step ({@link PermissionResultLambda},
 * {@link PermissionResult}, {@link o000OOo_2}) on the main thread.
 */
public final class Constants extends Fragment {
    /**
     * Read by the launcher callbacks before they post a result step; the fragment has no other
     * mode, so it stays 0.
     */
    public static final int MODE = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The builder state of the request this fragment serves.
     */
    public o00000O_2 pb;

    /**
     * The chain task of the request this fragment serves.
     */
    public AdLoader2 task;

    /**
     * Opens the app's page in system settings; coming back runs {@link ActivityResultHandler}.
     */
    public final ActivityResultLauncher<Intent> OooOOo =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));

    /**
     * True while the fragment is added to its activity and holds a request. A fragment the system
     * restores on its own has no request state, so its results are dropped.
     */
    public boolean isAttached() {
        return isAdded() && pb != null && task != null;
    }

    /**
     * Runs a result step on the main thread after the current callback returns.
     */
    public void dispatch(Callback step) {
        handler.post(step::invoke);
    }
}
