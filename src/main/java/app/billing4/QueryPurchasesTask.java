/*
 * Sends a purchase query on the connector's billing client, with a product type taken from a
 * decoded constant, and passes the reply to a PurchaseRestoreCallback along with the connector,
 * the listener and the subs flag.
 */
package app.billing4;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import app.billing2.BillingConnector;
import app.billing2.PurchaseQueryCallback;

import app.strings2.LegacyStringDecoder;

public final class QueryPurchasesTask implements Runnable {
    public final BillingConnector client;
    public final PurchaseQueryCallback listener;
    /**
     * Always true, since the only constructor sets it.
     */
    public final boolean subs;

    @Override
    public final void run() {
        BillingConnector client = this.client;
        PurchaseQueryCallback listener = this.listener;
        boolean subs = this.subs;
        // Precondition: the billing client must be set; a null one makes the query call below
        // throw NullPointerException.
        BillingClient billing = client.billingClient;

        QueryPurchasesParams.Builder paramsBuilder = new QueryPurchasesParams.Builder();
        // The product type is written straight into the builder field.
        paramsBuilder.OooO00o = LegacyStringDecoder.OooO00o(-26552265943057L);

        billing.queryPurchasesAsync(new QueryPurchasesParams(paramsBuilder), new PurchaseRestoreCallback(client, listener, subs));
    }

    public QueryPurchasesTask(BillingConnector client, PurchaseQueryCallback listener) {
        this.client = client;
        this.listener = listener;
        this.subs = true;
    }
}
