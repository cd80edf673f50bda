/*
 * Processes a purchase restore result only when the response code is zero. It keeps purchases with
 * state value 1 and their SKU entries, and otherwise does nothing. With shouldAcknowledge set,
 * acknowledged purchases are reported to the callback as they are added, and unacknowledged ones
 * are passed to connector.acknowledgePurchase with a PurchaseAccumulator sharing the result lists.
 * Without it, everything collected is delivered in one call after the loop.
 */
package app.billing4;

import com.android.billingclient.api.OooOOOO_2;
import com.android.billingclient.api.OooO_2;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.billing2.BillingConnector;
import app.billing2.PurchaseQueryCallback;

import app.strings2.LegacyStringDecoder;

final public class PurchaseRestoreCallback implements OooOOOO_2 {


    public final BillingConnector connector;

    public final PurchaseQueryCallback callback;

    public final boolean shouldAcknowledge;


    public PurchaseRestoreCallback(BillingConnector connector, PurchaseQueryCallback callback, boolean shouldAcknowledge) {
        this.connector = connector;
        this.callback = callback;
        this.shouldAcknowledge = shouldAcknowledge;
    }

    @Override
    public final void OooO00o(OooO_2 result, List purchaseList) {
        BillingConnector connector = this.connector;
        PurchaseQueryCallback callback = this.callback;
        boolean shouldAck = this.shouldAcknowledge;
        Objects.requireNonNull(connector);
        // Non-zero codes end here, and the callback is never invoked for them.
        if (result.OooO00o == 0) {
            if (purchaseList != null && !purchaseList.isEmpty()) {
                ArrayList<Purchase> purchaseListResult = new ArrayList<>();
                ArrayList skuList = new ArrayList<>();
                for (Purchase purchase : (List<Purchase>) purchaseList) {
                    // Any state other than 1 leaves the purchase out of both lists.
                    if (purchase.OooO00o() == 1) {
                        LegacyStringDecoder.decode(-26663935092753L);
                        purchase.toString();
                        if (shouldAck) {
                            // optBoolean with default true treats a purchase lacking the
                            // "acknowledged" field as already acknowledged.
                            if (purchase.OooO0OO.optBoolean("acknowledged", true)) {
                                purchaseListResult.add(purchase);
                                skuList.addAll(purchase.OooO0OO());
                                if (callback != null) {
                                    // The callback is called once per acknowledged purchase with
                                    // the cumulative lists. For three such purchases it is called
                                    // three times, ending with three entries.
                                    callback.onResult(purchaseListResult, skuList);
                                }
                                LegacyStringDecoder.decode(-26758424373265L);
                                purchase.toString();
                            } else {
                                // The accumulator gets the same list instances that earlier
                                // callback calls already received.
                                connector.acknowledgePurchase(
                                        purchase,
                                        new PurchaseAccumulator(purchaseListResult, skuList, callback)
                                );
                            }
                        } else {
                            purchaseListResult.add(purchase);
                            skuList.addAll(purchase.OooO0OO());
                        }
                    } else {
                        LegacyStringDecoder.decode(-26874388490257L);
                        purchase.toString();
                    }
                }

                // This final call happens only without acknowledgement. With it, delivery happened
                // inside the loop or through the accumulator.
                if (!shouldAck && callback != null) {
                    callback.onResult(purchaseListResult, skuList);
                }
            } else {
                // Null or empty input still produces a callback, with two fresh empty lists.
                LegacyStringDecoder.decode(-26578035746833L);
                if (callback != null) {
                    callback.onResult(new ArrayList<>(), new ArrayList<>());
                }
            }
        }
    }
}
