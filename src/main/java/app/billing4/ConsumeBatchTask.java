/*
 * Builds one product-details query from a list of product ids and a single product type, and sends
 * it asynchronously on the connector's billing client. The reply goes to a
 * ProductDetailsResponder, which gets the connector, the listener and the original id list. If the
 * connector has no billing client, or any step inside the try throws, the connector is told of a
 * failure with code -1 and no query is sent.
 */
package app.billing4;

import android.util.Log;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.billing2.BillingConnector;
import app.billing2.ProductDetailsCallback;
import app.billing2.ProductDetailsResponder;

import app.strings2.LegacyStringDecoder;

public final class ConsumeBatchTask implements Runnable {
    public final BillingConnector client;
    public final List skus;
    public final String type;
    public final ProductDetailsCallback listener;

    @Override
    public final void run() {
        BillingConnector client = this.client;
        List skus = this.skus;
        String type = this.type;
        ProductDetailsCallback listener = this.listener;
        // This check sits outside the try, so a null connector throws out of run instead of
        // reaching the -1 failure report below.
        Objects.requireNonNull(client);

        try {
            // Precondition: the billing client must already be set; without it the query cannot be
            // sent, so failure is reported at once.
            if(client.billingClient == null) {
                client.notifyFailure(-1, new IllegalStateException(LegacyStringDecoder.OooO00o(-28231598155793L)));
                String.format(LegacyStringDecoder.OooO00o(-28321792469009L), Integer.valueOf(skus.size()), Integer.valueOf(-1));
                return;
            }

            ArrayList<QueryProductDetailsParams.Product> productParams = new ArrayList<>();

            // Each element must be a String; any other type raises ClassCastException, which the
            // catch turns into a -1 failure. An empty list still sends a query with no products.
            for (Object objSku : skus) {
                String skuId = (String) objSku;
                QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
                // Id and type are written straight into the builder fields, so every product in
                // the batch shares the same type.
                productBuilder.OooO00o = skuId;
                productBuilder.OooO0O0 = type;
                productParams.add(productBuilder.build());
            }

            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
            paramsBuilder.setProductList(productParams);
            // The responder receives the id list as well, so the reply can be matched to the ids
            // that were asked for.
            client.billingClient.queryProductDetailsAsync(new QueryProductDetailsParams(paramsBuilder), new ProductDetailsResponder(client, listener, skus));

        } catch (Exception e) {
            // Logged at info level, then reported with the same -1 code as a missing client.
            Log.i(LegacyStringDecoder.OooO00o(-28506476062737L), LegacyStringDecoder.OooO00o(-28540835801105L), e);
            client.notifyFailure(-1, e);
        }
    }

    public ConsumeBatchTask(BillingConnector client, List skus, String type, ProductDetailsCallback listener) {
        this.client = client;
        this.skus = skus;
        this.type = type;
        this.listener = listener;
    }
}
