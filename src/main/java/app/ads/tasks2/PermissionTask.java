package app.ads.tasks2;

import com.melvalia.today.fun.ui.activity.open_loading.OpenLoadingActivity;

import org.apache.commons.utils.KeyUtils;

/**
 * Home key on the warm-start screen: leaving the app with home or recent apps closes it, so its
 * open ad does not come up over the launcher.
 */
public final class PermissionTask implements KeyUtils.OnHomeKeyListener {
    public final OpenLoadingActivity activity;

    public PermissionTask(OpenLoadingActivity activity) {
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

    @Override
    public void onLock() {
    }
}
