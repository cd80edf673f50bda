package app.handlers;

import android.view.View;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.MainActivity;

import app.core3.StartupTasks;

/**
 * Click handler with a selector. 0: the drawer's subscription entry opens the subscription screen
 * for a user who has none, as the diamond does (MultiClickListener 0). 1: the festival icon's close
 * button hides the icon overlay it belongs to (the target).
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public MultiActionClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            if (!App.isPremium() && !App.isSubscribed()) {
                StartupTasks.showSubscription((MainActivity) target, false, "S_SLIDE_SUB");
            }
        } else if (type == 1) {
            ((View) target).setVisibility(View.GONE);
        }
    }
}
