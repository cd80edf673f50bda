/*
 * Click handler shared by two screens, chosen by the integer passed at construction. With 0 on the
 * main screen, it logs an event and opens the subscription screen for users who are neither
 * premium nor subscribed. With 1 on the lie detector screen, it stops both coroutine jobs, every
 * animation and the vibration, hides the animated views, then shows a result dialog created on
 * first use. Each branch casts the owner, so its concrete type must match the value.
 */
package app.handlers;

import android.app.Dialog;
import android.os.Vibrator;
import android.view.View;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.MainActivity;
import com.melvalia.today.fun.activity.LieDetectorThirdActivity;

import kotlinx.coroutines.Job;

import app.base.BaseAppCompatActivity;
import app.binding.StickerBinding;
import app.core3.StartupTasks;
import app.dialogs.LieDetectorDialog;
import app.statistics2.LogStatistics;

/**
 * One listener serves two screens. A value of 0 needs a MainActivity owner, 1 needs
 * LieDetectorThirdActivity. Otherwise the cast fails.
 */
public final class MultiClickListener
implements View.OnClickListener {
    // selects which activity's click handling runs
    public final int switching_field;
    public final BaseAppCompatActivity owner;

    public MultiClickListener(BaseAppCompatActivity appCompatActivity, int n) {
        this.switching_field = n;
        this.owner = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0: {
                MainActivity activity = (MainActivity) this.owner;
                // Users who are premium or subscribed get no response from this click.
                if (!App.isPremium() && !App.isSubscribed()) {
                    LogStatistics.logMessage("S_DIAMOND");
                    // The source string passed here is the logged event name with a _SUB suffix.
                    StartupTasks.showSubscription(activity, false, "S_DIAMOND_SUB");
                }
                return;
            }
            case 1: {
                LieDetectorThirdActivity activity = (LieDetectorThirdActivity) this.owner;
                // Either job may be null if it was never started, hence the null checks before
                // cancelling.
                Job animationJob = activity.job;
                if (animationJob != null) {
                    animationJob.cancel(null);
                }
                Job resultJob = activity.textJob;
                if (resultJob != null) {
                    resultJob.cancel(null);
                }
                StickerBinding binding = activity.mBinding;
                // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
                binding.thirdLottieView.cancelAnimation();
                activity.mBinding.thirdLottieView.setVisibility(View.INVISIBLE);
                activity.mBinding.lottieView.cancelAnimation();
                activity.mBinding.lottieView.setVisibility(View.INVISIBLE);
                Vibrator vibrator = activity.vibrator;
                // The vibrator is used without a null check, so the activity must have set it
                // before this click.
                vibrator.cancel();
                // The second animation is hidden only while it is still running, so a finished one
                // stays visible.
                if (activity.mBinding.secondLottieView.isAnimating()) {
                    activity.mBinding.secondLottieView.cancelAnimation();
                    activity.mBinding.secondLottieView.setVisibility(View.INVISIBLE);
                }
                // The dialog is built once and reused on later clicks, with the activity given as
                // both constructor arguments.
                if (activity.dialog == null) {
                    (activity.dialog = new LieDetectorDialog(activity, activity)).create();
                }
                Dialog dialog = activity.dialog;
                dialog.show();
                return;
            }
            default: {
                // No screen builds this listener with another value: the image joke screen in this
                // tree has no details overlay (hideDetails, overlayView) for it to hide.
                return;
            }
        }
    }
}
