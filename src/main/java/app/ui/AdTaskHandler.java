package app.ui;

import app.core3.FullAdController;

import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.ui.dialog.FullAdLoadingDialog;

/**
 * Merged callback class; type 1 is the close callback of showFullAd's loading dialog (back pressed,
 * or the load took too long): the pending show is given up and the dialog closes.
 */
public final class AdTaskHandler implements Action0 {
    private final FullAdController controller;
    private final FullAdLoadingDialog dialog;
    private final int type;

    public AdTaskHandler(FullAdController controller, FullAdLoadingDialog dialog, int type) {
        this.controller = controller;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void call() {
        if (type == 1) {
            controller.showPending = false;
            dialog.dismissSafely();
        }
    }
}
