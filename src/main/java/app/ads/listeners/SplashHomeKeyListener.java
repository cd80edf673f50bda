package app.ads.listeners;

import com.melvalia.today.fun.activity.SplashActivity;

import org.apache.commons.utils.KeyUtils;

/**
 * Home key on the splash screen: leaving the app with home or recent apps closes the splash, so
 * its pending ad and the screens it would open do not come up over the launcher.
 */
public final class SplashHomeKeyListener implements KeyUtils.OnHomeKeyListener {
    public final SplashActivity activity;

    public SplashHomeKeyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHome() {
        activity.finish();
    }

    @Override
    public void onRecentApps() {
        activity.finish();
    }

    /**
     * Locking the screen leaves the splash open.
     */
    @Override
    public void onLock() {
    }
}
