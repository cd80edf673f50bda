package app.billing2;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * ProductDetailsResponder calls this only for response code 0; failures go to the connector
 * instead.
 */
public interface ProductDetailsCallback {
    /**
     * Provides the details of the queried products.
     *
     * @param skuDetailsList list of {@link ProductDetails}
     */
    void onProductDetails(List<ProductDetails> skuDetailsList);
}
