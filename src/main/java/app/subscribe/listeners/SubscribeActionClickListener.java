/*
 * Dispatches a click by kind to one of three targets. Kind 0 opens a fixed refund support page
 * from a SubscribeVideoActivity. Kind 1 opens the user URL string resource from a
 * FestivalActivity. Any other kind forwards the target and view to Oooo0_2.OooO00o.
 */
package app.subscribe.listeners;

import android.view.View;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.R;
import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoActivity;
import com.github.dranorix.activity.FestivalActivity;
import com.google.android.exoplayer2.ui.Oooo0_2;

import java.util.Objects;

public final class SubscribeActionClickListener implements View.OnClickListener {
    /**
     * Not checked at construction; each value picks the cast applied to target at click time, so a
     * mismatch throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SubscribeVideoActivity activity = (SubscribeVideoActivity) target;
                int defaultIndex = SubscribeVideoActivity.defaultIndex;
                activity.openUrl("https://support.example/refund/");
                return;
            case 1:
                FestivalActivity festivalActivity = (FestivalActivity) target;
                // Throws NullPointerException when the activity has no festival loader, so nothing
                // is opened while it is unset.
                Objects.requireNonNull(festivalActivity.festivalLoader);
                String userUrl = App.getContext().getResources().getString(R.string.user_url);
                festivalActivity.openUrl(userUrl);
                return;
            default:
                Oooo0_2.OooO00o((Oooo0_2) target, view);
                return;
        }

    }

    public SubscribeActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
