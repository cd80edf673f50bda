/*
 * Runs when a SubscribeDialogExtended is dismissed and calls onResume2 on the params' activity
 * with the dialog's activity. This runs on every dismiss, whatever closed the dialog.
 */
package app.subscribe.listeners;

import android.content.DialogInterface;

import com.melvalia.today.fun.ui.activity.subscribe.SubscribeDialogExtended;

import java.util.Objects;

public final class SubscribeDialogDismissListener implements DialogInterface.OnDismissListener {
    public final SubscribeDialogExtended subscribeDialog;
    public final SubscribeDialogExtended.SubscribeDialogExtendedParams task;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SubscribeDialogExtended subscribeDialog = this.subscribeDialog;
        SubscribeDialogExtended.SubscribeDialogExtendedParams subscribeDialogParams = this.task;
        // A null dialog throws here, outside the try, so that failure still escapes the callback.
        Objects.requireNonNull(subscribeDialog);
        // Exceptions from onResume2 are printed and swallowed rather than thrown from the dismiss
        // callback.
        try {
            subscribeDialogParams.activity.onResume2(subscribeDialog.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SubscribeDialogDismissListener(SubscribeDialogExtended subscribeDialog, SubscribeDialogExtended.SubscribeDialogExtendedParams task) {
        this.subscribeDialog = subscribeDialog;
        this.task = task;
    }
}
