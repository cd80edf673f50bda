/*
 * Appends each reported purchase to a purchase list and its product ids to an id list, both
 * supplied by the creator, then passes both whole lists to the listener after every addition.
 */
package app.billing4;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.billing2.PurchaseCallback;
import app.billing2.PurchaseQueryCallback;

import app.strings2.LegacyStringDecoder;

public final class PurchaseAccumulator implements PurchaseCallback {
    public final List purchases;
    public final List skus;
    public final PurchaseQueryCallback listener;

    @Override
    public final void onPurchase(Purchase purchase) {
        List purchases = this.purchases;
        List skus = this.skus;
        PurchaseQueryCallback listener = this.listener;

        LegacyStringDecoder.OooO00o(-26973172738065L);
        purchase.getProducts().toString();
        LegacyStringDecoder.OooO00o(-27063367051281L);
        // Nothing is deduplicated: the same purchase reported twice appears twice, with its ids
        // added again. For example, two purchases with one id each lead to two listener calls, the
        // second with 2 purchases and 2 ids.
        purchases.add(purchase);
        skus.addAll(purchase.getProducts());

        // With no listener the lists still grow.
        if(listener != null) {
            listener.onResult(purchases, skus);
        }
    }

    public PurchaseAccumulator(List purchases, List skus, PurchaseQueryCallback listener) {
        this.purchases = purchases;
        this.skus = skus;
        this.listener = listener;
    }
}
