package app.action;

import android.view.View;

import com.github.dranorix.activity.FestivalActivity;
import com.melvalia.today.fun.R;
import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoActivity;

/**
 * Click listener of several screens; kind picks the branch. 2: the video paywall's privacy link
 * opens the privacy policy. 3: the festival page's week card selects the week period.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                SubscribeVideoActivity activity = (SubscribeVideoActivity) target;
                activity.openUrl(activity.getString(R.string.user_url));
                return;
            }
            case 3: {
                FestivalActivity activity = (FestivalActivity) target;
                activity.selectedTab = 0;
                activity.applyColorScheme();
                return;
            }
            default:
        }
    }
}
