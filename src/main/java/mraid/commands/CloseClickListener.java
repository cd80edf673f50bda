/*
 * Click listener that holds a video player activity and finishes it whenever the view it is set on
 * is clicked.
 */
package mraid.commands;

import android.view.View;

import com.pubmatic.sdk.webrendering.mraid.POBVideoPlayerActivity;

public final class CloseClickListener implements View.OnClickListener {

    public final POBVideoPlayerActivity activity;

    public CloseClickListener(POBVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
