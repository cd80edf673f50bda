/*
 * Two callbacks in one class. call() works on a JokesImageDetailsActivity and its
 * RewardAdLoadingDialog: on a live activity it dismisses the dialog if it is shown and clears the
 * activity's reward-ad-requested flag. invoke() casts its argument to an ExoPlayer
 * AnalyticsListener and calls OooOooo on it, using neither stored field.
 */
package app.database;

import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.ui.activity.jokes.JokesImageDetailsActivity;
import com.melvalia.today.fun.ui.dialog.RewardAdLoadingDialog;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import kotlin.jvm.internal.Intrinsics;
import app.player.PlayerCallbacks;

public final class RewardDialogDismisser implements Action0, PlayerCallbacks.Listener {
    public final Object activity;
    public final Object dialog;

    @Override
    public final void call() {
        JokesImageDetailsActivity jokesImageDetailsActivity = (JokesImageDetailsActivity) this.activity;
        RewardAdLoadingDialog rewardAdLoadingDialog = (RewardAdLoadingDialog) this.dialog;
        int i = JokesImageDetailsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(jokesImageDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(rewardAdLoadingDialog, "$rewardAdLoadingDialog");
        // On a destroyed activity nothing is touched, so isRewardAdRequested keeps its old value
        // there.
        if (!jokesImageDetailsActivity.isDestroyed()) {
            // A dialog that is already closed is left alone, but the flag is reset either way.
            if (rewardAdLoadingDialog.isShowing()) {
                rewardAdLoadingDialog.dismissSafely();
            }
            jokesImageDetailsActivity.setRewardAdRequested(false);
        }
    }

    /**
     * The fields are untyped; call() needs the activity first and the dialog second.
     */
    public RewardDialogDismisser(Object obj, Object obj2) {
        this.activity = obj;
        this.dialog = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).OooOooo();
    }
}
