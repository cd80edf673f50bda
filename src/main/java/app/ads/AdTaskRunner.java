package app.ads;

import com.melvalia.today.fun.ui.activity.open_loading.OpenLoadingActivity;

import app.ads.tasks.AdLoadTask;

/**
 * Merged task class. type 0: FullCustom's load of its house ad, run on the UI thread (the load
 * itself is AdLoadTask's kind 0). type 1: posted by the warm-start screen with the timeout of its
 * open ad; the wait ran out, so the screen closes and the user is back where they left the app.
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
        if (type == 0) {
            new AdLoadTask(target, 0).run();
        } else if (type == 1) {
            OpenLoadingActivity activity = (OpenLoadingActivity) target;
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
