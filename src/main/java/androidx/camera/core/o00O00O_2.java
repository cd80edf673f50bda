package androidx.camera.core;

import android.content.Intent;

import com.melvalia.today.fun.activity.SplashActivity;
import com.melvalia.today.fun.activity.guide.GuidePageActivity;

/**
 * Runnable with a selector. 2: a first start that shows no open ad has waited the ad timeout, and
 * the new user goes on to the guide.
 */
public final class o00O00O_2 implements Runnable {
    public final Object target;
    public final int type;

    public o00O00O_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 2) {
            SplashActivity activity = (SplashActivity) target;
            if (!activity.isFinishing()) {
                activity.startActivity(new Intent(activity, GuidePageActivity.class));
                activity.finish();
            }
        }
    }
}
