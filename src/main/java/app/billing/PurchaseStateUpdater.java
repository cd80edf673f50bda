/*
 * Serves two callback roles, chosen by the objects it was built with. As a PurchaseCallback it
 * treats its three fields as a purchase list, a product-id list and a PurchaseQueryCallback. As a
 * ProductDetailsCallback it treats them as a currency map, a PurchaseInfoBean and an Action0. In
 * the purchase role each purchase is appended and the accumulated lists are passed on after every
 * call. In the details role the regular price of the first product is saved under the bean's id,
 * and the action is then posted to the main thread.
 */
package app.billing;

import android.content.SharedPreferences;
import android.util.ArrayMap;

import app.ads2.TaskRunnable;
import app.base.SubscriptionBilling;
import app.billing2.ProductDetailsCallback;
import app.billing2.PurchaseCallback;
import app.billing2.PurchaseQueryCallback;
import app.strings2.LegacyStringDecoder;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.melvalia.today.fun.App;
import com.melvalia.today.fun.bean.PurchaseInfoBean;
import com.melvalia.today.fun.statistics.utils.action.Action0;

import java.util.List;

public final class PurchaseStateUpdater implements ProductDetailsCallback, PurchaseCallback {

    /**
     * Holds either a List of purchases or an ArrayMap of currency symbols, depending on the role;
     * a wrong pairing fails with ClassCastException at the first cast.
     */
    public final Object purchases;
    public final Object infoBean;
    public final Object callback;

    @Override
    public final void onPurchase(Purchase purchase) {

        List purchaseList = (List) purchases;
        List productIds = (List) infoBean;
        PurchaseQueryCallback purchaseQueryCallback = (PurchaseQueryCallback) callback;

        // The results of these calls are discarded.
        LegacyStringDecoder.decode(-27853641033745L);
        purchase.toString();
        LegacyStringDecoder.decode(-27948130314257L);

        // These lists only grow, so the query callback sees every purchase received so far, and
        // product ids from different purchases can repeat.
        purchaseList.add(purchase);
        productIds.addAll(purchase.getProducts());

        if (purchaseQueryCallback != null) {
            // The query callback runs once for each purchase received, not once at the end.
            purchaseQueryCallback.onResult(purchaseList, productIds);
        }
    }

    @Override
    public final void onProductDetails(List productList) {
        ArrayMap currencyArrayMap;
        PurchaseInfoBean infoBean;
        Action0 callback;

        currencyArrayMap = (ArrayMap)purchases;
        infoBean = (PurchaseInfoBean) this.infoBean;
        callback = (Action0) this.callback;

        if (productList.size() > 0) {
            // Only the first product is examined; any further entries in the list are ignored.
            ProductDetails productDetails = (ProductDetails)productList.get(0);
            if (productDetails != null && productDetails.getSubscriptionOfferDetails() != null
                    && productDetails.getSubscriptionOfferDetails().size() > 0) {
                List<ProductDetails.PricingPhase> pricingList = productDetails.getSubscriptionOfferDetails().get(0)
                        .getPricingPhases().getPricingPhaseList();
                if (pricingList.size() > 0) {
                    // The last pricing phase holds the regular price.
                    ProductDetails.PricingPhase lastPhase = pricingList.get(pricingList.size() - 1);
                    String formattedPrice = lastPhase.getFormattedPrice();
                    String priceCurrencyCode = lastPhase.getPriceCurrencyCode();
                    String currencySymbol;
                    if (currencyArrayMap.get(priceCurrencyCode) == null) {
                        currencySymbol = priceCurrencyCode;
                    } else {
                        currencySymbol = (String) currencyArrayMap.get(priceCurrencyCode);
                    }
                    SubscriptionBilling.SubscriptionHelper2 companion = SubscriptionBilling.SubscriptionHelper2;
                    String price = companion.fillTemplate(formattedPrice, priceCurrencyCode, currencySymbol);
                    SharedPreferences.Editor editor = companion.getMSharedPreferences().edit();
                    String id = infoBean.getId();
                    // The price is keyed by the bean's id rather than by the product's own id.
                    editor.putString("sub_price_" + id, price).apply();
                }
            }

            // The action is posted whenever the list is non-empty, even if no price was stored.
            if (callback != null) {
                App.runOnMainThread(new TaskRunnable(callback, 1));
            }
        }
    }

    public PurchaseStateUpdater(Object purchases, Object infoBean, Object callback){
        this.purchases = purchases;
        this.infoBean = infoBean;
        this.callback = callback;
    }
}
