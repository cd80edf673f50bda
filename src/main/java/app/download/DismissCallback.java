package app.download;

import android.content.DialogInterface;

import app.core3.FullAdController;

import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * Dismiss listener of showFullAd's loading dialog. When the dialog closes with no ad rendered for
 * it (no ad came, or the wait ran out first), the screen's action runs at once; a rendered ad posts
 * the action itself once shown. The listener runs after the dismiss, so it reads the ad rather than
 * the pending flag, which the show has cleared by then.
 */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    private final FullAdController controller;
    private final Action0 action;

    public DismissCallback(FullAdController controller, Action0 action) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (controller.currentAd == null) {
            action.call();
        }
    }
}
