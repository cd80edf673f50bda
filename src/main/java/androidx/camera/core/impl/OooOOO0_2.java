package androidx.camera.core.impl;

import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoActivity;
import com.melvalia.today.fun.utils.billing.BillingState;

import app.base.SubscriptionBilling;

/**
 * The video paywall's action once a purchase went through: the purchase is reported as made, the
 * user's subscription is checked with the billing (which sets the app's entitlement), and a
 * subscribed user leaves the page.
 */
public final class OooOOO0_2 implements Action0 {
    public final SubscribeVideoActivity activity;

    public OooOOO0_2(SubscribeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call() {
        activity.setBillingState(BillingState.OK);
        SubscriptionBilling.SubscriptionHelper2.checkHasSubscribed(activity.getBillingClient(), subscribed -> {
            if (subscribed && !activity.isDestroyed()) {
                activity.openMainAndFinish();
            }
        });
    }
}
