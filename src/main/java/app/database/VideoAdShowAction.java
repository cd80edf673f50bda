package app.database;

import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.ui.activity.jokes.JokesVideoDetailsActivity;

/**
 * Close of the video joke screen's full-screen ad loading dialog: only the ad after a save closes
 * it here, and only while no ad has rendered.
 */
public final class VideoAdShowAction implements Action0 {
    public final JokesVideoDetailsActivity activity;
    public final boolean needExitActivity;

    public VideoAdShowAction(JokesVideoDetailsActivity activity, boolean needExitActivity) {
        this.activity = activity;
        this.needExitActivity = needExitActivity;
    }

    @Override
    public final void call() {
        if (needExitActivity && activity.getFullAdUtils() == null && activity.getFullAdDialog() != null) {
            activity.getFullAdDialog().dismiss();
        }
    }
}
