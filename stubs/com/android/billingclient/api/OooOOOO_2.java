// Stand-in for Play Billing (com.android.billingclient:billing, not served): the purchases query listener
// (PurchasesResponseListener): result and the list of Purchase.
package com.android.billingclient.api;

import java.util.List;

public interface OooOOOO_2 {
    void OooO00o(OooO_2 billingResult, List list);
}
