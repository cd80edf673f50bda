// Stand-in for Play Billing (com.android.billingclient:billing, not served): Purchase, read from its JSON like the
// library's. Field OooO0OO is that JSON; OooO00o() is the purchase state (1 purchased, 2 pending),
// OooO0O0() the purchase token, OooO0OO() the product ids.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    public final String originalJson;
    public final String signature;
    public final JSONObject OooO0OO;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.OooO0OO = new JSONObject(jsonPurchaseInfo);
    }

    /** Purchase state: 1 purchased, 2 pending, 0 unspecified. */
    public int OooO00o() {
        return OooO0OO.optInt("purchaseState", 0);
    }

    /** getPurchaseToken() */
    public String OooO0O0() {
        return getPurchaseToken();
    }

    /** getProducts() */
    public List<String> OooO0OO() {
        return getProducts();
    }

    public String getPurchaseToken() {
        return OooO0OO.optString("purchaseToken", OooO0OO.optString("token"));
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

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
