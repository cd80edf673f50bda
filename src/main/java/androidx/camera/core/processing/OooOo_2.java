package androidx.camera.core.processing;

import com.melvalia.today.fun.MainActivity;

import app.core3.FullAdController;

/**
 * Runnable with a selector. 1: two seconds after the home screen asked for its entry ad, the ad
 * is shown if it has come by then.
 */
public final class OooOo_2 implements Runnable {
    public final Object target;
    public final int type;

    public OooOo_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1) {
            MainActivity activity = (MainActivity) target;
            FullAdController.showIfReady(activity, activity.enter_home);
        }
    }
}
