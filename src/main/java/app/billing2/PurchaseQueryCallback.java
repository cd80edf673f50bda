package app.billing2;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Both arguments are declared non-null, so implementations need no null checks.
 */
public interface PurchaseQueryCallback {

    /**
     * @param purchasesList        list of purchases
     * @param queriedProducts list of queried products
     */
    void onResult(@NonNull List<Purchase> purchasesList, @NonNull List<String> queriedProducts);
}
