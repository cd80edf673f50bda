package app.database;

import android.view.View;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.dialog.ADsDialog;
import com.melvalia.today.fun.ui.activity.jokes.JokesVideoDetailsActivity;

/**
 * The video joke screen's animated ad entry: as on the image screen, it acts only after the
 * opening ad path and opens the ads dialog for the screen's "more" placement.
 */
public final class VideoAdClickListener implements View.OnClickListener {
    public final JokesVideoDetailsActivity activity;

    public VideoAdClickListener(JokesVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.isUnlockAdFlow()) {
            App.adScene = 3;
            ADsDialog.Launcher.start(activity, activity, "Jokes_video_more",
                    null, null, null, null, null, 0, null, null, null);
        }
    }
}
