package app.callbacks;

import com.android.billingclient.api.ProductDetails;
import com.github.dranorix.utils.action.MiddleAction0;
import com.github.dranorix.utils.action.MiddleAction1;
import com.melvalia.today.fun.statistics.utils.action.Action0;

import java.util.List;

import app.billing2.ProductDetailsCallback;

/**
 * Hands billing answers to the web page's callbacks: as an action it runs the page's callback; as a
 * product details callback it passes the regular (last phase) price of the first product's first
 * offer, or null when the product has none.
 */
public final class ListenerAdapter implements Action0, ProductDetailsCallback {
    public final MiddleAction0 action;
    public final MiddleAction1<String> priceAction;

    public ListenerAdapter(MiddleAction0 action) {
        this.action = action;
        this.priceAction = null;
    }

    public ListenerAdapter(MiddleAction1<String> priceAction) {
        this.action = null;
        this.priceAction = priceAction;
    }

    @Override
    public final void call() {
        if (action != null) {
            action.call();
        }
    }

    @Override
    public final void onProductDetails(List<ProductDetails> productDetailsList) {
        if (priceAction == null) {
            return;
        }
        String price = null;
        if (productDetailsList != null && !productDetailsList.isEmpty()) {
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetailsList.get(0).getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                if (!phases.isEmpty()) {
                    price = phases.get(phases.size() - 1).getFormattedPrice();
                }
            }
        }
        priceAction.call(price);
    }
}
