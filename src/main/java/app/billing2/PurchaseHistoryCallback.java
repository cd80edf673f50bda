package app.billing2;

import androidx.annotation.Nullable;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

/**
 * Implementations must accept a null list, not only an empty one.
 */
public interface PurchaseHistoryCallback {
    /**
     * @param purchaseHistoryRecords purchase history records, or null.
     */
    void onHistoryResponse(@Nullable List<PurchaseHistoryRecord> purchaseHistoryRecords);
}
