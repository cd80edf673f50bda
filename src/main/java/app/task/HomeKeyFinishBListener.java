/*
 * Finishes the held SubscribeVideoBActivity when KeyUtils reports the home or recent-apps key, and
 * ignores lock events. Any exception from finish is caught and printed, so the callback itself
 * does not throw.
 */
package app.task;

import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoBActivity;

import org.apache.commons.utils.KeyUtils;

public final class HomeKeyFinishBListener implements KeyUtils.OnHomeKeyListener {
    public final SubscribeVideoBActivity activity;

    public HomeKeyFinishBListener(SubscribeVideoBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHome() {
        try {
            this.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecentApps() {
        try {
            this.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty, so locking the screen leaves the activity open.
     */
    @Override
    public void onLock() {}
}
