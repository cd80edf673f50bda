/*
 * Handles the primary action button of a SubscribeDialogExtended. A set primary action is called
 * and this listener does not dismiss the dialog, while a null action simply dismisses it.
 */
package app.subscribe.listeners;

import android.view.View;

import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.ui.activity.subscribe.SubscribeDialogExtended;

import java.util.Objects;

public final class SubscribeDialogActionClickListener implements View.OnClickListener {
    public final SubscribeDialogExtended subscribeDialog;
    public final SubscribeDialogExtended.SubscribeDialogExtendedParams task;

    @Override
    public final void onClick(View view) {
        SubscribeDialogExtended subscribeDialog = this.subscribeDialog;
        SubscribeDialogExtended.SubscribeDialogExtendedParams subscribeDialogParams = this.task;
        // Throws NullPointerException when the dialog is missing, even if only the primary action
        // would have run.
        Objects.requireNonNull(subscribeDialog);
        Action0 action0 = subscribeDialogParams.primaryAction;
        if (action0 != null) {
            action0.call();
        } else {
            subscribeDialog.dismiss();
        }
    }

    public SubscribeDialogActionClickListener(SubscribeDialogExtended subscribeDialog, SubscribeDialogExtended.SubscribeDialogExtendedParams task) {
        this.subscribeDialog = subscribeDialog;
        this.task = task;
    }
}
