package app.download;

import android.app.Activity;

import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.ui.dialog.FullAdLoadingDialog;
import com.melvalia.today.fun.utils.full.FullAdMeta;

/**
 * Close callback of requestAndShow's loading dialog (back pressed, or the load took too long): the
 * request is given up, so an ad rendered later is not shown, and the caller's fail callback runs.
 */
public final class DialogDismissAction implements Action0 {
    private final FullAdLoadingDialog dialog;
    private final FullAdMeta fullAdMeta;
    private final Activity activity;
    private final Action0 failCallback;

    public DialogDismissAction(FullAdLoadingDialog dialog, FullAdMeta fullAdMeta, Activity activity, Action0 failCallback) {
        this.dialog = dialog;
        this.fullAdMeta = fullAdMeta;
        this.activity = activity;
        this.failCallback = failCallback;
    }

    @Override
    public void call() {
        if (!fullAdMeta.isRequesting) {
            return;
        }
        fullAdMeta.isRequesting = false;
        fullAdMeta.noAd = true;
        dialog.dismissSafely();
        if (failCallback != null && !activity.isDestroyed()) {
            failCallback.call();
        }
    }
}
