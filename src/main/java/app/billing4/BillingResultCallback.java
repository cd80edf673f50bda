/*
 * Routes a purchase-history query result: response code zero with a non-null list goes to the
 * history callback. Any other code, or a null list, is reported to the connector's notifyFailure
 * with the result's message wrapped in an Exception.
 */
package app.billing4;

import com.android.billingclient.api.OooOOO_2;
import com.android.billingclient.api.OooO_2;

import java.util.List;
import java.util.Objects;

import app.billing2.BillingConnector;
import app.billing2.PurchaseHistoryCallback;

import app.strings2.LegacyStringDecoder;

public final class BillingResultCallback implements OooOOO_2 {
    public final BillingConnector listener;
    public final PurchaseHistoryCallback callback;

    public BillingResultCallback(BillingConnector listener, PurchaseHistoryCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    public final void OooO00o(OooO_2 billingResult, List list) {
        BillingConnector connector = this.listener;
        PurchaseHistoryCallback callback = this.callback;
        // A missing connector throws NullPointerException here, before the result is looked at.
        Objects.requireNonNull(connector);
        int responseCode = billingResult.OooO00o;
        // A zero code with a null list still takes the failure branch. A null history callback
        // silently drops a successful list.
        if (responseCode == 0 && list != null) {
            if (callback != null) {
                callback.onHistoryResponse(list);
            }
        } else {
            connector.notifyFailure(responseCode, new Exception(billingResult.OooO0O0));
            LegacyStringDecoder.decode(-26406237054993L);
            LegacyStringDecoder.decode(-26500726335505L);
        }
    }
}
