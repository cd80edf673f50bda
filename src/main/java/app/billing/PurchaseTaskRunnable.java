/*
 * Runnable with two unrelated jobs selected by kind, which is fixed by the constructor used. Kind
 * 0 checks which known purchase entries appear in a purchase history record, persists each match
 * and reports the result map to a callback. Kind 1 forwards a load event and its data to an
 * OooOOO_2 source, together with two values read from the dispatcher object.
 */
package app.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.melvalia.today.fun.bean.PurchaseInfoBean;
import com.melvalia.today.fun.statistics.utils.action.Action1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.helper.PreferenceStore;
import app.media.LoadData;
import app.media.LoadEvent;

public final class PurchaseTaskRunnable implements Runnable {

    /**
     * 0 when built with the purchase constructor and 1 when built with the load constructor; run()
     * treats any non-zero value as the load job.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    @Override
    public final void run() {

        switch(this.kind) {
            case 0: {
                Map purchaseMap = (Map)this.primary;
                Action1 callback = (Action1)this.tertiary;

                PurchaseHistoryRecord purchase = (PurchaseHistoryRecord)this.quaternary;
                Map purchaseResult = (Map)this.secondary;

                // With no known entries, the callback gets a new empty map instead of
                // purchaseResult.
                if (purchaseMap.isEmpty()) {
                    if (callback != null) {
                        callback.call(new HashMap());
                    }
                } else {
                    try {
                        // For each entry whose bean id is among the record's products, the key is
                        // set to TRUE and stored as KEY_PURCHASE_ plus the key. For example, key
                        // vip with a matching id gives vip=true in the map and
                        // KEY_PURCHASE_vip=true in the store. Keys that do not match keep whatever
                        // purchaseResult already held.
                        for (Map.Entry entry : (Set<Map.Entry>) purchaseMap.entrySet()) {
                            String key = (String) entry.getKey();
                            PurchaseInfoBean value = (PurchaseInfoBean) entry.getValue();
                            if (purchase.getProducts().contains(value.getId())) {
                                purchaseResult.put(key, Boolean.TRUE);
                                PreferenceStore.getInstance().putBoolean("KEY_PURCHASE_" + key, true);
                            }
                        }
                    }
                    catch (Exception e) {

                        // An exception, such as a null record, stops the loop, but the callback
                        // below still runs with whatever was marked so far.
                        e.printStackTrace();
                    }

                    if (callback != null) {
                        callback.call(purchaseResult);
                    }
                }
                return;
            }
            default: {
                com.google.android.exoplayer2.source.OooOOO_2.OooO00o_2 dispatcher = (com.google.android.exoplayer2.source.OooOOO_2.OooO00o_2) this.primary;
                com.google.android.exoplayer2.source.OooOOO_2 prepareInternal = (com.google.android.exoplayer2.source.OooOOO_2) this.secondary;
                LoadEvent loadEvent = (LoadEvent) this.tertiary;
                LoadData loadData = (LoadData) this.quaternary;

                // The dispatcher's OooO00o and OooO0O0 values are passed first, followed by the
                // event and its data.
                prepareInternal.OooOoo0(dispatcher.OooO00o, dispatcher.OooO0O0, loadEvent, loadData);
                return;
            }
        }
    }
    /**
     * The argument order differs from the field order: the callback goes to tertiary and the
     * result map to secondary, which matches the casts in run().
     */
    public PurchaseTaskRunnable(Map finalPurchaseMap, Action1 callback, PurchaseHistoryRecord purchase, Map purchaseResult){
        this.kind = 0;
        this.primary = finalPurchaseMap;
        this.tertiary = callback;
        this.quaternary = purchase;
        this.secondary = purchaseResult;
    }

    public PurchaseTaskRunnable(com.google.android.exoplayer2.source.OooOOO_2.OooO00o_2 asset, com.google.android.exoplayer2.source.OooOOO_2 prepareInternal, LoadEvent listener, LoadData eventDispatcher){
        this.kind = 1;
        this.primary = asset;
        this.secondary = prepareInternal;
        this.tertiary = listener;
        this.quaternary = eventDispatcher;
    }

}
