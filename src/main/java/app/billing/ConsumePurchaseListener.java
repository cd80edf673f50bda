/*
 * Consumes the purchase that matches the billing object's subscription id once a purchase query
 * returns, and also acts as a player listener that calls an AnalyticsListener method. The query
 * result arrives in onResult, which builds ConsumeParams from the purchase token. It hands them to
 * the connector's billing client along with a ConsumeResultHandler that reports back through the
 * wrapped action.
 */
package app.billing;

import android.util.Log;

import app.ads2.AdEventHandler;
import app.base.SubscriptionBilling;
import app.billing2.BillingConnector;
import app.billing2.PurchaseQueryCallback;
import app.billing4.ConsumeResultHandler;
import app.player.PlayerCallbacks;
import app.strings2.LegacyStringDecoder;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.util.List;

public final class ConsumePurchaseListener implements PurchaseQueryCallback, PlayerCallbacks.Listener {

    public final Object client;
    public final Object consumeCall;

    @Override
    public final void onResult(List purchases, List subscriptionIds) {

        SubscriptionBilling subscriptionBilling = (SubscriptionBilling) this.client;

        Action0 comsumeCall = (Action0) this.consumeCall;

        // Only the first purchase containing the subscription id is handled.
        for (Purchase purchase : (List<Purchase>) purchases) {
            // The break below ends the loop after the first matching purchase, whether or not
            // consumption actually started.
            if (!purchase.getProducts().contains(subscriptionBilling.getSubId())) {
                continue;
            }

            BillingConnector billingClient = subscriptionBilling.getBillingClient();
            if (billingClient != null) {
                AdEventHandler consumeListener = new AdEventHandler(comsumeCall);
                // If the connector is null or not ready, nothing is consumed and no failure is
                // reported.
                if (billingClient.isReady()) {
                    try {
                        String token = purchase.getPurchaseToken();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                        ConsumeResultHandler resultHandler = new ConsumeResultHandler(billingClient, consumeListener, purchase);
                        billingClient.billingClient.consumeAsync(params, resultHandler);
                    } catch (Exception e) {
                        Log.i(LegacyStringDecoder.decode(-25976740325393L), LegacyStringDecoder.decode(-26011100063761L), e);
                        // A missing token, or any exception while starting consumption, is
                        // reported to the connector with code -1 and the exception.
                        billingClient.notifyFailure(-1, e);
                    }
                }
            }
            break;
        }
    }

    public ConsumePurchaseListener(Object client, Object consumeCall){
        this.client = client;
        this.consumeCall = consumeCall;
    }

    @Override
    public final void invoke(Object o){
        ((AnalyticsListener)o).OooOoo();
    }
}
