/*
 * Handles the result of a consume request from the billing library. On response code 0 it runs the
 * Action0 held as the callback's target, if a callback was given. Any other code is passed to the
 * connector's failure handler with no exception.
 */
package app.billing4;

import app.ads2.AdEventHandler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.melvalia.today.fun.statistics.utils.action.Action0;

import java.util.Objects;

import app.billing2.BillingConnector;

import app.base.SubscriptionBilling;
import app.strings2.LegacyStringDecoder;
import app.runtime.NullChecks;

public final class ConsumeResultHandler implements ConsumeResponseListener {
    public final BillingConnector client;
    public final AdEventHandler consumeCallback;

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        BillingConnector client = this.client;
        AdEventHandler consumeCallback = this.consumeCallback;
        Objects.requireNonNull(client);

        // Response code read from the result's field; only 0 counts as success here.
        int responseCode = billingResult.OooO00o;
        // 0 means the consume succeeded
        if(responseCode == 0) {
            // The callback is optional; when it is null, success produces no further call.
            if(consumeCallback != null) {
                // The target must be an Action0, or this cast throws ClassCastException inside the
                // billing callback.
                Action0 action = (Action0) consumeCallback.target;
                SubscriptionBilling.SubscriptionHelper2 subscriptionHelper = SubscriptionBilling.SubscriptionHelper2;
                NullChecks.checkNotNullParameter(action, "$comsumeCall");
                action.call();
            }
            LegacyStringDecoder.OooO00o(-27978195085329L);
            LegacyStringDecoder.OooO00o(-28076979333137L);
        } else {
            // The raw billing code is forwarded as is, unlike the fixed -1 used when a query
            // cannot be sent.
            client.notifyFailure(responseCode, null);
        }
    }

    public ConsumeResultHandler(BillingConnector connector, AdEventHandler consumeCallback, Purchase purchase) {
        this.client = connector;
        this.consumeCallback = consumeCallback;
    }
}
