package app.billing2;

import com.android.billingclient.api.Purchase;

/**
 * Simple callback to indicate that the purchase was acknowledged.
 * <p>
 * Will not be called if failure happened
 */
public interface PurchaseCallback {
    /**
     * Receives the same Purchase instance that was passed to acknowledgePurchase.
     */
    void onPurchase(Purchase purchase);
}
