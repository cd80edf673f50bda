package app.download;

import android.content.DialogInterface;

import app.core3.FullAdController;

import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * Dismiss listener of showFullAd's loading dialog. When the dialog closes with no ad about to show
 * (no ad came, or the wait ran out), the screen's action runs at once; an ad that shows posts the
 * action itself.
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
        if (!controller.showPending) {
            action.call();
        }
    }
}
