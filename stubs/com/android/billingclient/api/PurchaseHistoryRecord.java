// Stand-in for Play Billing (com.android.billingclient:billing, not served): PurchaseHistoryRecord, read from its
// JSON; field OooO0OO is that JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library class, only getProducts is given here: there are no getters for the purchase
 * token, time, quantity or signature.
 */
public class PurchaseHistoryRecord {

    public final String originalJson;
    public final String signature;
    public final JSONObject OooO0OO;

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.OooO0OO = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = OooO0OO.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (OooO0OO.has("productId")) {
            products.add(OooO0OO.optString("productId"));
        }
        return products;
    }
}
