package app.util.tasks;

import com.melvalia.today.fun.ui.activity.jokes.JokesImageDetailsActivity;

/**
 * Shows the jokes image screen's rendered full-screen ad once its minimum loading time has passed,
 * if the screen still asks for it. The kind picks the action; 1 is the delayed show.
 */
public final class AdTask implements Runnable {
    public final JokesImageDetailsActivity activity;
    public final int kind;

    public AdTask(JokesImageDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            // Shown only if still requested. The flag is cleared either way, as on the direct path.
            if (activity.isFullAdRequested() && activity.getFullAdUtils() != null) {
                activity.getFullAdUtils().show();
            }
            activity.setFullAdRequested(false);
        }
    }
}
