/*
 * Turns a product details query into stored subscription prices. For each product it takes the
 * first offer's last pricing phase and builds a display price, using a currency symbol looked up
 * in currencyMap. It writes the price string, the numeric amount and the currency code to shared
 * preferences under keys derived from the product id. After all products are processed it posts
 * the callback to the main thread, but only when the list was non-empty.
 */
package app.billing;

import android.content.SharedPreferences;
import android.util.ArrayMap;

import app.base.SubscriptionBilling;
import app.billing2.ProductDetailsCallback;
import app.core.DelayedTask;

import com.android.billingclient.api.ProductDetails;
import com.melvalia.today.fun.App;
import com.melvalia.today.fun.statistics.utils.action.Action0;

import java.util.List;

public final class ProductDetailsPriceSaver implements ProductDetailsCallback {

    /**
     * Maps a currency code to a display symbol; a code with no entry falls back to the code
     * itself.
     */
    public final ArrayMap currencyMap;
    public final Action0 callback;

    @Override
    public final void onProductDetails(List productList) {
        ArrayMap currencyArrayMap = this.currencyMap;
        Action0 callback = this.callback;
        // An empty list stores nothing and never runs the callback, so a caller waiting on it is
        // not notified.
        if (productList.size() > 0) {
            for (ProductDetails details : (List<ProductDetails>) productList) {
                if (details != null) {
                    List offers = details.getSubscriptionOfferDetails();
                    // Null details, products without offers and offers with no pricing phases are
                    // each skipped; later products in the list are still handled.
                    if (offers != null && offers.size() > 0) {
                        List<ProductDetails.PricingPhase> pricingList = details.getSubscriptionOfferDetails().get(0)
                                .getPricingPhases().getPricingPhaseList();
                        if (pricingList.size() > 0) {
                            // The last pricing phase holds the regular price.
                            ProductDetails.PricingPhase lastPhase = pricingList.get(pricingList.size() - 1);
                            String formattedPrice = lastPhase.getFormattedPrice();
                            String currencyCode = lastPhase.getPriceCurrencyCode();
                            String currencySymbol;
                            if (currencyArrayMap.get(currencyCode) == null) {
                                currencySymbol = currencyCode;
                            } else {
                                currencySymbol = (String) currencyArrayMap.get(currencyCode);
                            }
                            SubscriptionBilling.SubscriptionHelper2 companion = SubscriptionBilling.SubscriptionHelper2;
                            String price = companion.fillTemplate(formattedPrice, currencyCode, currencySymbol);
                            SharedPreferences preferences = companion.getMSharedPreferences();
                            long priceMicros = lastPhase.getPriceAmountMicros();
                            SharedPreferences.Editor editor = preferences.edit();
                            String productId = details.getProductId();
                            // The string key has an underscore before the id, while the number and
                            // code keys append the id directly. For example, product p1 gives
                            // sub_price_p1, sub_price_numberp1 and sub_price_codep1.
                            editor.putString("sub_price_" + productId, price).apply();
                            preferences.edit()
                                    .putFloat("sub_price_number" + details.getProductId(), priceMicros / 1E06F).apply();
                            preferences.edit()
                                    .putString("sub_price_code" + details.getProductId(), currencyCode).apply();
                        }
                    }
                }
            }
            if (callback != null) {
                // The callback is wrapped in a DelayedTask and posted through App.runOnMainThread,
                // even when no product produced a saved price.
                App.runOnMainThread(new DelayedTask(callback, 1));
            }
        }
    }

    public ProductDetailsPriceSaver(ArrayMap currencyMap, Action0 callback) {
        super();
        this.currencyMap = currencyMap;
        this.callback = callback;
    }
}
