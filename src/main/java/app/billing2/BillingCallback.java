package app.billing2;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * onError can receive 0 when an update reports success without a purchase list. Every setup
 * failure arrives as -1.
 */
public interface BillingCallback {
    /**
     * Provides the purchases of an update that contained a purchased item.
     *
     * @param purchases purchases that were triggered from
     *                  {@link BillingConnector#launchPurchaseFlow}
     */
    void onPurchases(@NonNull List<Purchase> purchases);

    /**
     * Reports a failed billing response code, or -1.
     */
    void onError(int error);

    /**
     * Invoked when the billing setup finished successfully.
     */
    void onConnected();

    /**
     * BillingConnector never calls this; it invokes only onPurchases, onError and onConnected.
     */
    void onConnectionLost();
}
