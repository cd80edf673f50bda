/*
 * Handles a purchase query result when the response code is zero, and ignores any other code
 * without a callback. Purchases whose state value is 1 are collected with their SKU entries. When
 * shouldAcknowledge is set, each already-acknowledged purchase triggers an immediate report of the
 * growing lists, and unacknowledged ones go to connector.acknowledgePurchase with a
 * PurchaseStateUpdater holding the same lists. Otherwise all collected purchases are reported once
 * after the loop.
 */
package app.billing4;

import app.billing.PurchaseStateUpdater;
import app.billing2.BillingConnector;

import com.android.billingclient.api.OooOOOO_2;
import com.android.billingclient.api.OooO_2;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.strings2.LegacyStringDecoder;

public final class PurchaseQueryHandler implements OooOOOO_2 {
    public final BillingConnector connector;
    public final app.billing2.PurchaseQueryCallback callback;
    public final boolean shouldAcknowledge;

    public PurchaseQueryHandler(BillingConnector connector, app.billing2.PurchaseQueryCallback callback, boolean shouldAcknowledge) {
        this.connector = connector;
        this.callback = callback;
        this.shouldAcknowledge = shouldAcknowledge;
    }

    @Override
    public final void OooO00o(OooO_2 billingResult, List list) {
        BillingConnector connector = this.connector;
        app.billing2.PurchaseQueryCallback callback = this.callback;
        boolean shouldAcknowledge = this.shouldAcknowledge;
        Objects.requireNonNull(connector);
        if (billingResult.OooO00o == 0) {
            // Null and empty lists are handled alike: the callback receives two new empty lists.
            if (list == null || list.isEmpty()) {
                LegacyStringDecoder.decode(-27531518486545L);
                if (callback != null) {
                    callback.onResult(new ArrayList<>(), new ArrayList<>());
                }
            } else {
                ArrayList<Purchase> purchaseList = new ArrayList<>();
                ArrayList skuList = new ArrayList<>();
                for (Purchase purchase : (List<Purchase>) list) {
                    // Purchases with any other state value are skipped and never reported.
                    if (purchase.OooO00o() == 1) {
                        LegacyStringDecoder.decode(-27617417832465L);
                        purchase.OooO0OO().toString();
                        if (shouldAcknowledge) {
                            // A missing "acknowledged" key defaults to true, so such purchases are
                            // reported without an acknowledgement call.
                            if (purchase.OooO0OO.optBoolean("acknowledged", true)) {
                                purchaseList.add(purchase);
                                skuList.addAll(purchase.OooO0OO());
                                if (callback != null) {
                                    // The same list objects are passed each time. With two
                                    // acknowledged purchases, the callback sees size 1 and then
                                    // size 2 on one list.
                                    callback.onResult(purchaseList, skuList);
                                }
                                LegacyStringDecoder.decode(-27703317178385L);
                                purchase.toString();
                            } else {
                                // The updater receives the very lists used for reporting in this
                                // loop, not copies.
                                connector.acknowledgePurchase(purchase, new PurchaseStateUpdater(purchaseList, skuList, callback));
                            }
                        } else {
                            purchaseList.add(purchase);
                            skuList.addAll(purchase.OooO0OO());
                        }
                    } else {
                        LegacyStringDecoder.decode(-27819281295377L);
                        purchase.OooO0OO().toString();
                    }
                }
                // Only the no-acknowledge path reports here. In the acknowledge path, all
                // reporting happens inside the loop or through the updater.
                if (!shouldAcknowledge && callback != null) {
                    callback.onResult(purchaseList, skuList);
                }
            }
        }
    }
}
