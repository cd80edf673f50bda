// Stand-in for Play Billing (com.android.billingclient:billing, not served): the purchase history listener
// (PurchaseHistoryResponseListener): result and the list of PurchaseHistoryRecord.
package com.android.billingclient.api;

import java.util.List;

public interface OooOOO_2 {
    void OooO00o(OooO_2 billingResult, List list);
}
