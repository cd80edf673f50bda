/*
 * Reacts only to a successful billing connection, by starting a background thread that refreshes
 * subscription data through the connector in BillingHolder; errors, lost connections and purchase
 * updates are ignored.
 */
package app.billing3

import app.ads4.RefreshTask
import app.base.SubscriptionBilling
import app.billing2.BillingCallback
import com.android.billingclient.api.Purchase
import com.melvalia.today.`fun`.App

class BillingListener : BillingCallback {
    override fun onConnected() {
        ReportThread().start()
    }

    override fun onError(code: Int) {
    }

    override fun onConnectionLost() {
    }

    override fun onPurchases(purchases: List<Purchase>) {
    }

    class ReportThread : Thread() {
        override fun run() {
            val sub = SubscriptionBilling.SubscriptionHelper2
            try {
                // Failures of either call, including one caused by a null client, are swallowed,
                // so the refresh task below is still queued.
                sub.checkHasSubscribed(BillingHolder.client) { }
                sub.restorePurchaseHistory(BillingHolder.client) { }
            } catch (ignored: Exception) {
            }

            App.runTask(RefreshTask.instance)
        }
    }
}
