package app.action;

import android.content.Intent;

import com.melvalia.today.fun.activity.SplashActivity;
import com.melvalia.today.fun.activity.guide.GuidePageActivity;

/**
 * Posted by the splash with the timeout of the open ad it waits for. type 0: the first start's
 * wait ran out, so the new user goes on to the guide without the ad.
 */
public final class LoadTask implements Runnable {
    public final Object target;
    public final int type;

    public LoadTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 0) {
            SplashActivity activity = (SplashActivity) target;
            if (!activity.isFinishing()) {
                activity.startActivity(new Intent(activity, GuidePageActivity.class));
                activity.finish();
            }
        }
    }
}
