package com.melvalia.today.fun.ui.activity.subscribe;

import android.app.Activity;
import android.app.Dialog;

import com.melvalia.today.fun.statistics.utils.action.Action0;

import app.base.SubscriptionBilling;

/**
 * The subscription offer as a dialog with a purchase-done action (page variant "b2"). Its listeners (app.subscribe.listeners) buy the year product of the page it was opened from
 * through the params' billing screen, run the params' primary action (or close), and end the
 * billing connection when it is dismissed. Nothing in the app opens it yet.
 */
public class SubscribeDialogExtended extends Dialog {
    public final Activity activity;
    public final SubscribeDialogExtendedParams params;
    /**
     * Handed to the billing as the action to run once the product details have arrived; none.
     */
    public Action0 backHelper;

    public SubscribeDialogExtended(Activity activity, SubscribeDialogExtendedParams params) {
        super(activity);
        this.activity = activity;
        this.params = params;
    }

    /**
     * The billing screen the dialog buys through, the page it was opened from, and its actions.
     */
    public static final class SubscribeDialogExtendedParams {
        public SubscriptionBilling activity;
        public String source;
        public Action0 primaryAction;
        public Action0 secondaryAction;
        public Action0 tertiaryAction;
    }
}
