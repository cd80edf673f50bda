package app.action;

import android.view.View;

import com.github.dranorix.activity.FestivalActivity;
import com.melvalia.today.fun.R;
import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoActivity;

/**
 * Click listener of several screens; kind picks the branch. 1: the video paywall's terms link
 * opens the terms of service. 2: the festival page's terms link opens the festival's terms.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                SubscribeVideoActivity activity = (SubscribeVideoActivity) target;
                activity.openUrl(activity.getString(R.string.terms_of_service_url));
                return;
            }
            case 2: {
                FestivalActivity activity = (FestivalActivity) target;
                activity.openUrl(activity.getString(R.string.festival_terms_url));
                return;
            }
            default:
        }
    }
}
