package app.ads.support;

import android.view.View;

import com.melvalia.today.fun.adplatform.custom.rewarded.CloseRewardedActivity;

/**
 * Merged click listener; type 0 is the "give up the reward" button of CloseRewardedActivity: the
 * confirmation closes and, as it is destroyed, closes the rewarded ad too.
 */
public final class CloseActivityClickListener implements View.OnClickListener {
    private final Object target;
    private final int type;

    public CloseActivityClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            CloseRewardedActivity activity = (CloseRewardedActivity) target;
            CloseRewardedActivity.isDismissed = true;
            activity.setCloseOnDestroy(true);
            activity.finish();
        }
    }
}
