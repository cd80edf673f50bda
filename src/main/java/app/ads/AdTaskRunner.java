package app.ads;

import com.melvalia.today.fun.ui.activity.open_loading.OpenLoadingActivity;

/**
 * Posted by the warm-start screen with the timeout of its open ad. type 1: the wait ran out, so
 * the screen closes and the user is back where they left the app.
 */
public final class AdTaskRunner implements Runnable {
    public final Object target;
    public final int type;

    public AdTaskRunner(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1) {
            OpenLoadingActivity activity = (OpenLoadingActivity) target;
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
