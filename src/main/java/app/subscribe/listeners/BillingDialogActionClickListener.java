/*
 * Handles the primary action button of a SubscribeDialog. It runs the task's primary action when
 * one is set and otherwise just dismisses the dialog, so a null action makes the button close the
 * dialog.
 */
package app.subscribe.listeners;

import android.view.View;

import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.ui.activity.subscribe.SubscribeDialog;

import java.util.Objects;

public final class BillingDialogActionClickListener implements View.OnClickListener {
    public final SubscribeDialog dialog;
    public final SubscribeDialog.SubscribeDialogParams task;

    @Override
    public final void onClick(View view) {
        SubscribeDialog subscribeDialog = this.dialog;
        SubscribeDialog.SubscribeDialogParams subscribeDialogParams = this.task;
        // Throws NullPointerException on a missing dialog, even when the primary action would run
        // instead of the dismiss.
        Objects.requireNonNull(subscribeDialog);
        Action0 action0 = subscribeDialogParams.primaryAction;
        if (action0 != null) {
            action0.call();
        } else {
            subscribeDialog.dismiss();
        }
    }

    public BillingDialogActionClickListener(SubscribeDialog dialog, SubscribeDialog.SubscribeDialogParams task) {
        this.dialog = dialog;
        this.task = task;
    }
}
