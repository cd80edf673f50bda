// Stand-in for Play Billing (com.android.billingclient:billing, not served): the Play Store's side on this device:
// its product catalogue and this user's purchases. It answers unpaid: there are no purchases
// until a test calls addPurchase. Every product asked for exists; a subscription ("subs") has one
// offer with one pricing phase, a one-time product ("inapp") none. Prices are the default below
// unless a test sets one with setPrice.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FakePlayStore {

    private static final List<Purchase> purchases = new ArrayList<>();
    private static final Map<String, ProductDetails.PricingPhase> prices = new HashMap<>();
    private static final Map<String, String> purchaseTypes = new HashMap<>();

    private FakePlayStore() {
    }

    /** For tests only: records a purchased, unacknowledged product for this user. */
    public static synchronized Purchase addPurchase(String productId, String productType, String purchaseToken) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA." + purchaseToken);
            json.put("packageName", "");
            json.put("productIds", new JSONArray(Collections.singletonList(productId)));
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 1);
            json.put("purchaseToken", purchaseToken);
            json.put("acknowledged", false);
            Purchase purchase = new Purchase(json.toString(), "");
            purchases.add(purchase);
            purchaseTypes.put(purchaseToken, productType);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For tests only: sets the price the catalogue answers for a product. */
    public static synchronized void setPrice(String productId, String formattedPrice, long priceAmountMicros, String currencyCode) {
        prices.put(productId, new ProductDetails.PricingPhase(formattedPrice, priceAmountMicros, currencyCode));
    }

    /** For tests only: forgets every purchase and price set. */
    public static synchronized void reset() {
        purchases.clear();
        purchaseTypes.clear();
        prices.clear();
    }

    static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (productType == null || productType.equals(purchaseTypes.get(purchase.getPurchaseToken()))) {
                result.add(purchase);
            }
        }
        return result;
    }

    /** The purchase history of this user: a record for each purchase of the type. */
    static synchronized List<PurchaseHistoryRecord> history(String productType) {
        List<PurchaseHistoryRecord> result = new ArrayList<>();
        for (Purchase purchase : purchases(productType)) {
            try {
                result.add(new PurchaseHistoryRecord(purchase.originalJson, purchase.signature));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                try {
                    purchase.OooO0OO.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }

    static synchronized boolean consume(String purchaseToken) {
        for (Iterator<Purchase> it = purchases.iterator(); it.hasNext(); ) {
            if (it.next().getPurchaseToken().equals(purchaseToken)) {
                it.remove();
                purchaseTypes.remove(purchaseToken);
                return true;
            }
        }
        return false;
    }

    static synchronized ProductDetails productDetails(QueryProductDetailsParams.Product product) {
        if (!"subs".equals(product.productType)) {
            return new ProductDetails(product.productId, product.productType, null);
        }
        ProductDetails.PricingPhase phase = prices.get(product.productId);
        if (phase == null) {
            phase = new ProductDetails.PricingPhase("US$4.99", 4_990_000L, "USD");
        }
        List<ProductDetails.PricingPhase> phases = new ArrayList<>();
        phases.add(phase);
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        offers.add(new ProductDetails.SubscriptionOfferDetails("offer-" + product.productId,
                new ProductDetails.PricingPhases(phases)));
        return new ProductDetails(product.productId, product.productType, offers);
    }
}
