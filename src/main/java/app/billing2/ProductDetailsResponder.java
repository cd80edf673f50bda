/*
 * Passes a product details response on to ProductDetailsCallback when the code is 0 and to the
 * connector's onError otherwise. productIds is used only for its size in the failure path.
 */
package app.billing2;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import app.strings2.LegacyStringDecoder;

/**
 * Forwards a product details response to a ProductDetailsCallback
 * and reports failed responses to the connector.
 */
public final class ProductDetailsResponder implements ProductDetailsResponseListener {

    public final BillingConnector connector;
    public final ProductDetailsCallback callback;
    public final List productIds;

    public ProductDetailsResponder(BillingConnector connector, ProductDetailsCallback callback, List productIds) {
        this.connector = connector;
        this.callback = callback;
        this.productIds = productIds;
    }

    @Override
    public final void onProductDetailsResponse(@NonNull BillingResult result, @NonNull List<ProductDetails> productDetails) {
        final
        int code = result.OooO00o;

        // Code 0 passes the list straight through; a null callback drops it without raising any
        // error.
        if (code == 0) {
            ProductDetailsCallback callback = this.callback;

            if (callback != null) {
                callback.onProductDetails(productDetails);
            }
        } else {
            // Any nonzero code reaches the connector's BillingCallback.onError unchanged, and the
            // details callback is not called at all.
            connector.notifyFailure(code, null);
            String.format(LegacyStringDecoder.decode(-28699749591057L), productIds.size(), code);
        }
    }
}
