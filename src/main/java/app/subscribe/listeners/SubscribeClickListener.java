/*
 * Combines two click handlers selected by kind. Kind 0 is the subscribe button of a
 * SubscribeDialogExtended: if billing on the params' activity is not ready, it starts billing
 * setup and shows a wait message. Otherwise it launches a yearly purchase for a product key chosen
 * from the source and logs click statistics. Any other kind treats the dialog as a permission
 * RationaleDialog and the task as an AdLoader2, then dismisses the dialog and finishes the task.
 */
package app.subscribe.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.melvalia.today.fun.ui.activity.subscribe.SubscribeDialogExtended;
import com.melvalia.today.fun.utils.billing.BillingType;
import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.Objects;

import app.statistics2.LogStatistics;

import app.permission.AdLoader2;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeClickListener implements View.OnClickListener {
    /**
     * 0 selects the subscribe path and any other value selects the rationale path. Dialog and
     * chainTask must match the chosen kind, or the casts throw ClassCastException.
     */
    public final int kind;


    public final Dialog dialog;
    public final Object chainTask;


    public SubscribeClickListener(Dialog dialog, Object chainTask, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.chainTask = chainTask;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                SubscribeDialogExtended subscribeDialog = (SubscribeDialogExtended) dialog;
                SubscribeDialogExtended.SubscribeDialogExtendedParams params = (SubscribeDialogExtended.SubscribeDialogExtendedParams) chainTask;
                Objects.requireNonNull(subscribeDialog);

                // Setup here also passes the tertiary action. The click ends after the wait
                // message without making a purchase.
                if (!params.activity.billingReady) {
                    params.activity.initBilling(params.source, "b2", subscribeDialog.activity, subscribeDialog.backHelper, params.secondaryAction, params.tertiaryAction);
                    Toast.makeText(subscribeDialog.getContext(), "Billing System is busy, Please wait a moment.", Toast.LENGTH_LONG).show();
                } else {
                    // The product key comes from the dialog's own params, while readiness and
                    // statistics use chainTask. An unlisted source falls back to "startPage".
                    if (subscribeDialog.params.source.equals("adClose")) {
                        subscribeDialog.params.activity.launchPurchase("removeads", subscribeDialog.params.activity, BillingType.YEAR);
                    } else if (subscribeDialog.params.source.equals("start_page")) {
                        subscribeDialog.params.activity.launchPurchase("startPage", subscribeDialog.params.activity, BillingType.YEAR);
                    } else if (subscribeDialog.params.source.equals("S_SLIDE_SUB")) {
                        subscribeDialog.params.activity.launchPurchase("sidebar", subscribeDialog.params.activity, BillingType.YEAR);
                    } else if (subscribeDialog.params.source.equals("S_DIAMOND_SUB")) {
                        subscribeDialog.params.activity.launchPurchase("diamond", subscribeDialog.params.activity, BillingType.YEAR);
                    } else if (subscribeDialog.params.source.equals("S_UNLOCK")) {
                        subscribeDialog.params.activity.launchPurchase("unlock", subscribeDialog.params.activity, BillingType.YEAR);
                    } else if (subscribeDialog.params.source.equals("S_NOADS")) {
                        subscribeDialog.params.activity.launchPurchase("noads", subscribeDialog.params.activity, BillingType.YEAR);
                    } else {
                        subscribeDialog.params.activity.launchPurchase("startPage", subscribeDialog.params.activity, BillingType.YEAR);
                    }

                    // For example, source "adClose" launched "removeads" and logs
                    // "S_REMOVEADS_SUB_CLICK_b2". An unlisted source logs nothing here but still
                    // reaches the event report below.
                    if (params.source.equals("adClose")) {
                        LogStatistics.logMessage("S_REMOVEADS_SUB_CLICK_b2");
                    } else if (params.source.equals("start_page")) {
                        LogStatistics.logMessage("S_START_SUB_CLICK_b2");
                    } else if (params.source.equals("S_SLIDE_SUB")) {
                        LogStatistics.logMessage("S_SLIDE_SUB_CLICK_b2");
                    } else if (params.source.equals("S_DIAMOND_SUB")) {
                        LogStatistics.logMessage("S_DIAMOND_SUB_CLICK_b2");
                    } else if (params.source.equals("S_UNLOCK")) {
                        LogStatistics.logMessage("S_REWARD_SUB_CLICK_b2");
                    } else if (params.source.equals("S_NOADS")) {
                        LogStatistics.logMessage("S_NOADS_SUB_CLICK_b2");
                    }
                    LogStatistics.reportEventWithTwoPairs("subscribe_page", params.source, "b2", "interaction", "click");
                }
                return;

            default:
                RationaleDialog rationaleDialog = (RationaleDialog) this.dialog;
                AdLoader2 chainTask = (AdLoader2)this.chainTask;
                // A null dialog or task fails here with the Kotlin null check naming the
                // parameter, before dismiss or finish runs.
                Intrinsics.checkNotNullParameter(rationaleDialog, "$dialog");
                Intrinsics.checkNotNullParameter(chainTask, "$chainTask");

                // The rationale dialog is dismissed before the chain task is finished.
                rationaleDialog.dismiss();
                chainTask.finish();
        }
    }
}
