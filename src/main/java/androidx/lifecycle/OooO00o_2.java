package androidx.lifecycle;

import com.melvalia.today.fun.activity.SplashActivity;

/**
 * Runnable with a selector. 1: the splash skipped its loaded open ad and, after showing its
 * loading view a moment, goes on to the home screen.
 */
public final class OooO00o_2 implements Runnable {
    public final Object target;
    public final int type;

    public OooO00o_2(Object target, int type) {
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
