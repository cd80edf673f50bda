/*
 * Checks a purchase query result against a list of known subscription ids and saves the first
 * match, in list order, under has_subscribe_id. It then posts a SubscribeNotifier carrying the
 * outcome to the main thread.
 */
package app.billing;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.billing2.PurchaseQueryCallback;

import com.melvalia.today.fun.statistics.utils.action.Action1;

import java.util.Iterator;
import java.util.List;

public final class SubscribeIdsChecker implements PurchaseQueryCallback {
    public final List subscribeIds;
    public final SharedPreferences prefs;
    public final Action1 listener;

    @Override
    public final void onResult(List purchases, List subscriptionIds) {

        List subscribeIds = this.subscribeIds;
        SharedPreferences prefs = this.prefs;
        Action1 listener = this.listener;
        Iterator iterator = subscribeIds.iterator();
        // Stays false when no id matches, including when either list is empty; the listener is
        // notified in both cases through a main-looper Handler.
        boolean subscribed;
        // Stores the first known subscription id that was purchased.
        while (true) {
            if (!iterator.hasNext()) {
                subscribed = false;
                break;
            }
            String id = (String) iterator.next();
            if (subscriptionIds.contains(id)) {
                // The order of subscribeIds decides which id is saved when several were bought.
                // commit() writes synchronously on the calling thread, before the notification is
                // posted.
                prefs.edit().putString("has_subscribe_id", id).commit();
                subscribed = true;
                break;
            }
        }
        (new Handler(Looper.getMainLooper())).post(new SubscribeNotifier(listener, subscribed));
    }


    public SubscribeIdsChecker(List subscribeIds, SharedPreferences prefs, Action1 listener){
        this.subscribeIds = subscribeIds;
        this.prefs = prefs;
        this.listener = listener;
    }
}
