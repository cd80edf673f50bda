package app.action;

import android.content.Intent;

import com.melvalia.today.fun.activity.SplashActivity;
import com.melvalia.today.fun.activity.guide.GuidePageActivity;
import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * The splash's open-ad holder callback on a first start: once the ad is over the new user goes on
 * to the guide, as SplashAdRunnable sends one who gets no ad.
 */
public final class SplashAdBindCallback implements Action0 {
    public final SplashActivity activity;

    public SplashAdBindCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        if (!activity.isFinishing()) {
            activity.startActivity(new Intent(activity, GuidePageActivity.class));
            activity.finish();
        }
    }
}
