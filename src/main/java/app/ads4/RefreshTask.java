package app.ads4;

import com.melvalia.today.fun.App;

/**
 * Re-reads the user's entitlement into the app's flags after the background billing checks.
 */
public final class RefreshTask implements Runnable {
    public static final RefreshTask instance = new RefreshTask();

    private RefreshTask() {
    }

    @Override
    public void run() {
        App.refreshAppState();
    }
}
