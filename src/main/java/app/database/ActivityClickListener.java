package app.database;

import android.app.Activity;
import android.view.View;

/**
 * Click handler with a selector on an activity. 1: the festival dialog's close button closes it.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public ActivityClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 1) {
            activity.finish();
        }
    }
}
