package com.melvalia.today.fun.ui.activity.subscribe;

import android.app.Activity;
import android.app.Dialog;

import com.melvalia.today.fun.statistics.utils.action.Action0;

import app.base.SubscriptionBilling;

/**
 * The subscription offer as a dialog (page variant "b2"). Its listeners (app.subscribe.listeners) buy the year product of the page it was opened from
 * through the params' billing screen, run the params' primary action (or close), and end the
 * billing connection when it is dismissed. Nothing in the app opens it yet.
 */
public class SubscribeDialog extends Dialog {
    public final Activity activity;
    public final SubscribeDialogParams params;
    /**
     * Handed to the billing as the action to run once the product details have arrived; none.
     */
    public Action0 backHelper;

    public SubscribeDialog(Activity activity, SubscribeDialogParams params) {
        super(activity);
        this.activity = activity;
        this.params = params;
    }

    /**
     * The billing screen the dialog buys through, the page it was opened from, and its actions.
     */
    public static final class SubscribeDialogParams {
        public SubscriptionBilling activity;
        public String source;
        public Action0 primaryAction;
        public Action0 secondaryAction;
    }
}
