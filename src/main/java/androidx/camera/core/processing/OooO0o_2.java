package androidx.camera.core.processing;

import com.melvalia.today.fun.activity.SplashActivity;

/**
 * Runnable the splash posts with a selector. 1: a returning user's wait for the open ad ran out,
 * so the splash goes on to the home screen.
 */
public final class OooO0o_2 implements Runnable {
    public final Object target;
    public final int type;

    public OooO0o_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1) {
            SplashActivity activity = (SplashActivity) target;
            if (!activity.isFinishing()) {
                activity.navigateToMain();
            }
        }
    }
}
