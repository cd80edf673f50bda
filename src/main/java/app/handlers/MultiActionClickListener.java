package app.handlers;

import android.view.View;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.MainActivity;

import app.core3.StartupTasks;

/**
 * Click handler with a selector. 0: the drawer's subscription entry opens the subscription screen
 * for a user who has none, as the diamond does (MultiClickListener 0).
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public MultiActionClickListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            if (!App.isPremium() && !App.isSubscribed()) {
                StartupTasks.showSubscription(activity, false, "S_SLIDE_SUB");
            }
        }
    }
}
