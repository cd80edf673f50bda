package app.action;

import com.melvalia.today.fun.activity.SplashActivity;
import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * The splash's open-ad holder callback for a returning user: once the ad is over (or came too
 * late to be waited for) the splash goes on to the home screen.
 */
public final class SplashPlayerAction implements Action0 {
    public final SplashActivity activity;

    public SplashPlayerAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        if (!activity.isFinishing()) {
            activity.navigateToMain();
        }
    }
}
