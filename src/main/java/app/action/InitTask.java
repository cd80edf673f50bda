package app.action;

import com.melvalia.today.fun.adplatform.rewarded.RewardedMobileFuse;
import com.melvalia.today.fun.activity.SplashActivity;

/**
 * Posted with a delay. type 0: the splash of a returning user that shows no open ad has waited
 * the ad timeout and goes on to the home screen. type 1: a MobileFuse rewarded ad loads on the UI
 * thread.
 */
public final class InitTask implements Runnable {
    public final Object target;
    public final int type;

    public InitTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 0) {
            SplashActivity activity = (SplashActivity) target;
            if (!activity.isFinishing()) {
                activity.navigateToMain();
            }
        } else if (type == 1) {
            ((RewardedMobileFuse) target).loadRewardedAd();
        }
    }
}
