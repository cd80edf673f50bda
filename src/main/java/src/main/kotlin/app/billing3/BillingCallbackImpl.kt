package app.billing3

import app.base.SubscriptionBilling
import app.billing2.BillingCallback
import com.android.billingclient.api.Purchase

/**
 * The start screen's billing callback: once connected, the user's subscription is checked with the
 * billing (which sets the app's entitlement).
 */
class BillingCallbackImpl : BillingCallback {
    override fun onConnected() {
        try {
            SubscriptionBilling.SubscriptionHelper2.checkHasSubscribed(BillingHolder.client) { }
        } catch (ignored: Exception) {
        }
    }

    override fun onError(code: Int) {
    }

    override fun onConnectionLost() {
    }

    override fun onPurchases(purchases: List<Purchase>) {
    }
}
