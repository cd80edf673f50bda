package app.database;

import android.view.View;

import com.melvalia.today.fun.ui.activity.jokes.JokesVideoDetailsActivity;

/**
 * The video joke screen's back button: closes the screen, whose onDestroy stops and releases the
 * player.
 */
public final class VideoStopClickListener implements View.OnClickListener {
    public final JokesVideoDetailsActivity activity;

    public VideoStopClickListener(JokesVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
