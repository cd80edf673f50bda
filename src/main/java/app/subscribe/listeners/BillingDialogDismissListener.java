/*
 * Runs when a SubscribeDialog is dismissed and calls onResume2 on the task's activity, passing the
 * dialog's activity.
 */
package app.subscribe.listeners;

import android.content.DialogInterface;

import com.melvalia.today.fun.ui.activity.subscribe.SubscribeDialog;

import java.util.Objects;

public final class BillingDialogDismissListener implements DialogInterface.OnDismissListener {
    public final SubscribeDialog dialog;
    public final SubscribeDialog.SubscribeDialogParams task;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SubscribeDialog subscribeDialog = this.dialog;
        SubscribeDialog.SubscribeDialogParams subscribeDialogParams = this.task;
        Objects.requireNonNull(subscribeDialog);
        // Any exception from onResume2 is printed and swallowed, so a failure there never
        // propagates out of the dismiss callback.
        try {
            subscribeDialogParams.activity.onResume2(subscribeDialog.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BillingDialogDismissListener(SubscribeDialog dialog, SubscribeDialog.SubscribeDialogParams task) {
        this.dialog = dialog;
        this.task = task;
    }
}
