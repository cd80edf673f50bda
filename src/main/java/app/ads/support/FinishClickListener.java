package app.ads.support;

import android.view.View;

import com.melvalia.today.fun.adplatform.custom.rewarded.CloseRewardedActivity;

/**
 * Merged click listener; type 0 is the "keep watching" button of CloseRewardedActivity: the
 * confirmation closes and the rewarded ad goes on.
 */
public final class FinishClickListener implements View.OnClickListener {
    private final Object target;
    private final int type;

    public FinishClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            CloseRewardedActivity activity = (CloseRewardedActivity) target;
            activity.setCloseOnDestroy(false);
            activity.finish();
        }
    }
}
