/*
 * Handles a click on the subscribe button of a SubscribeDialog. If billing on the task's activity
 * is not ready, it starts billing setup and shows a wait message instead of buying. Otherwise it
 * maps the dialog's source string to a product key, launches a yearly purchase, and logs click
 * statistics keyed by the same source. The listener keeps no state beyond the dialog and task
 * passed to the constructor.
 */
package app.subscribe.listeners;

import android.view.View;
import android.widget.Toast;

import com.melvalia.today.fun.ui.activity.subscribe.SubscribeDialog;
import com.melvalia.today.fun.utils.billing.BillingType;

import java.util.Objects;

import app.statistics2.LogStatistics;

public final class BillingClickListener implements View.OnClickListener {
    /**
     * Dialog whose own params supply the source and activity used to launch the purchase, and
     * whose activity and back helper are passed to billing setup.
     */
    public final SubscribeDialog dialog;
    /**
     * Parameters whose activity is checked for billing readiness and whose source drives the
     * statistics.
     */
    public final SubscribeDialog.SubscribeDialogParams task;

    @Override
    public final void onClick(View view) {
        SubscribeDialog subscribeDialog = this.dialog;
        SubscribeDialog.SubscribeDialogParams subscribeDialogParams = this.task;
        // Fails fast with NullPointerException when no dialog was given, before any billing call
        // is made.
        Objects.requireNonNull(subscribeDialog);

        // While billing is not ready, a click only triggers setup with the source, the "b2" label,
        // the dialog's activity and back helper, and the secondary action. It then returns without
        // launching a purchase or logging.
        if (!subscribeDialogParams.activity.billingReady) {
            subscribeDialogParams.activity.initBilling(subscribeDialogParams.source, "b2", subscribeDialog.activity, subscribeDialog.backHelper, subscribeDialogParams.secondaryAction, null);
            Toast.makeText(subscribeDialog.getContext(), "Billing System is busy, Please wait a moment.", Toast.LENGTH_LONG).show();
            return;
        }

        // The product key comes from the dialog's params source. Any unlisted source falls back to
        // "startPage", the same key that "start_page" gets.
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

        // Statistics use the task's source. For example, "S_UNLOCK" bought "unlock" above and logs
        // "S_REWARD_SUB_CLICK_b2" here, while an unlisted source logs no message.
        if (subscribeDialogParams.source.equals("adClose")) {
            LogStatistics.logMessage("S_REMOVEADS_SUB_CLICK_b2");
        } else if (subscribeDialogParams.source.equals("start_page")) {
            LogStatistics.logMessage("S_START_SUB_CLICK_b2");
        } else if (subscribeDialogParams.source.equals("S_SLIDE_SUB")) {
            LogStatistics.logMessage("S_SLIDE_SUB_CLICK_b2");
        } else if (subscribeDialogParams.source.equals("S_DIAMOND_SUB")) {
            LogStatistics.logMessage("S_DIAMOND_SUB_CLICK_b2");
        } else if (subscribeDialogParams.source.equals("S_UNLOCK")) {
            LogStatistics.logMessage("S_REWARD_SUB_CLICK_b2");
        } else if (subscribeDialogParams.source.equals("S_NOADS")) {
            LogStatistics.logMessage("S_NOADS_SUB_CLICK_b2");
        }
        // Reported for every launched purchase, including unlisted sources, with the raw source
        // string as the paired value.
        LogStatistics.reportEventWithTwoPairs("subscribe_page", subscribeDialogParams.source, "b2", "interaction", "click");
    }

    public BillingClickListener(SubscribeDialog dialog, SubscribeDialog.SubscribeDialogParams task) {
        this.dialog = dialog;
        this.task = task;
    }
}
