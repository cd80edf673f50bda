/*
 * Drives subscription querying and purchasing through one shared DefaultCallback, which holds the
 * billing client, its ready flag and the state of the current purchase. Each entry point first
 * makes sure billing is initialised, passing the caller's actions wrapped in adapters, then uses
 * callback.billingClient to query product details or launch the purchase flow.
 * purchaseSubscription also records purchased ids in a comma-separated preference and attaches
 * encoded account and profile ids to the purchase.
 */
package app.billing4

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.camera.camera2.internal.compat.workaround.OooO0O0_2
import androidx.camera.core.oo00o_2
import app.base.SubscriptionBilling
import app.callbacks.AdRevenueAdapter
import app.callbacks.ListenerAdapter
import app.callbacks.SuccessCallbackAdapter
import app.core2.DeviceInfo
import app.helper.PreferenceStore
import app.drawable.CallbackForwarder
import app.festival.PlatformHandle
import app.helper.AesEncryptor
import app.misc.CallbackAdapter
import app.misc.FrameReleaseUpdater
import app.statistics2.LogStatistics
import app.strings2.LegacyStringDecoder
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.utils.billing.BillingState
import com.github.dranorix.utils.action.MiddleAction0
import com.github.dranorix.utils.action.MiddleAction1
import java.util.ArrayList
import kotlin.math.min
import text.util.StringSplitter

/**
 * 订阅相关类
 *
 */
class SubscriptionManager : PlatformHandle {
    /**
     * Single billing state for this instance: initBilling, billingReady, billingClient, subId and
     * billingState are all read or set through it.
     */
    @JvmField
    val callback = DefaultCallback()

    /**
     * Query subscription.
     *
     * @param activity the activity
     * @param subscribeId the subscribe id
     * @param errCall the query callback
     * @param _skuIds passed on to the billing init
     * @param a2 passed on to the billing init
     * @param updatePrice callback back
     * @param successBack callback back
     */
    override fun querySubscription(
        activity: Activity,
        subscribeId: String,
        errCall: MiddleAction1<String?>,
        _skuIds: String,
        a2: String,
        updatePrice: MiddleAction0,
        successBack: MiddleAction0
    ) {
        // Each caller action gets its own adapter: errCall receives the product query result,
        // while updatePrice and successBack only go to initBilling.
        val queryCall = ListenerAdapter(errCall)
        val retry = FrameReleaseUpdater(updatePrice)
        val acknowledge = SuccessCallbackAdapter(successBack)
        // An empty subscribeId skips everything, initialisation included.
        if (!TextUtils.isEmpty(subscribeId)) {
            if (!callback.billingReady) {
                callback.initBilling(_skuIds, a2, activity, retry, acknowledge)
            }
            // billingClient is read right after initBilling; if it is still null the !! throws,
            // and like any query failure the exception is only printed, so errCall is not invoked
            // from here.
            try {
                val client = callback.billingClient!!
                val productType = LegacyStringDecoder.decode(-25212236146705L)
                val ids = ArrayList<String>()
                ids.add(subscribeId)
                client.queryProductDetails(ids, productType, queryCall)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun subscribeWithContext(
        _skuIds: String, a2: String, context: Context,
        updatePrice: MiddleAction0, subBack: MiddleAction0
    ) {
        // This initialises billing whether or not it is already ready, and does nothing at all for
        // a non-Activity context.
        if (context is Activity) {
            callback.initBilling(
                _skuIds,
                a2,
                context,
                OooO0O0_2(updatePrice),
                purchaseOkAction = CallbackAdapter(subBack)
            )
        }
    }

    /**
     * 正式下发订阅 正式下发订阅
     *
     * @param activity     the activity
     * @param subscribeId  the subscribe id
     * @param _skuIds      passed on to the billing init
     * @param a2           passed on to the billing init
     * @param updatePrice  the err action
     * @param successBack  the success action
     */
    override fun purchaseSubscription(
        activity: Activity,
        subscribeId: String,
        _skuIds: String,
        a2: String,
        updatePrice: MiddleAction0,
        successBack: MiddleAction0
    ) {
        //没有初始化，重新初始化一次
        if (!callback.billingReady) {
            // When billing is not ready the purchase is not attempted: initialisation starts, a
            // short toast is shown, and the caller must call again once billingReady is true.
            callback.initBilling(
                _skuIds,
                a2,
                activity,
                AdRevenueAdapter(updatePrice),
                purchaseOkAction = oo00o_2(successBack, 2)
            )
            Toast.makeText(activity, "Billing System is busy, Please wait a moment.", Toast.LENGTH_SHORT)
                .show()
            return
        }
        val failed = ListenerAdapter(updatePrice)
        val success = CallbackForwarder(successBack)
        // key_web_subscribe_id keeps subscribed ids as a comma-separated list; the first id is
        // stored as is, later ones are appended only when StringSplitter.contains does not find
        // them, so "a,b" plus "c" becomes "a,b,c".
        if (!TextUtils.isEmpty(subscribeId)) {
            var webSubscribeId = PreferenceStore.getInstance()
                .getString("key_web_subscribe_id", "")
            if (TextUtils.isEmpty(webSubscribeId)) {
                PreferenceStore.getInstance()
                    .putString("key_web_subscribe_id", subscribeId)
            } else {
                val containEntitlement = webSubscribeId?.let { StringSplitter.contains(it, subscribeId, false) }
                if (!containEntitlement!!) {
                    // dropLastWhile removes trailing empty pieces, so a stored "a,b," splits to a
                    // and b before the new id is added.
                    val splits =
                        webSubscribeId?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }
                            ?.toTypedArray()
                    if (splits != null) {
                        val ids = ArrayList(listOf(*splits))
                        ids.add(subscribeId)
                        webSubscribeId = ids.joinToString(",")
                    }
                    PreferenceStore.getInstance()
                        .putString(
                            "key_web_subscribe_id",
                            webSubscribeId
                        )
                }
            }
            // billingReady is read again here; if it has become false since the early return
            // above, billing is initialised with the failure and success adapters instead of
            // launching the purchase.
            if (!callback.billingReady) {
                callback.initBilling(_skuIds, a2, activity, failed, success)
            } else {
                callback.subId = subscribeId
                callback.billingState = BillingState.CLICK
                val userName = DeviceInfo.getIdInfo(App.getContext())
                var obtAccountId = ""
                var obtProfileId = ""
                // When the device id is null or equals "IDInfoNull", both ids stay empty strings;
                // otherwise the profile id is encoded from "profileId" plus the full encoded
                // account id, and only then are both cut to at most 64 characters.
                if (userName != null && "IDInfoNull" != userName) {
                    obtAccountId = AesEncryptor.encode(userName)
                    obtProfileId = AesEncryptor.encode("profileId$obtAccountId")
                    obtAccountId = obtAccountId.substring(0, min(64, obtAccountId.length))
                    obtProfileId = obtProfileId.substring(0, min(64, obtProfileId.length))
                }
                SubscriptionBilling.clickedActivityName = activity.javaClass.name
                callback.billingClient!!
                    .launchPurchaseFlow(activity, subscribeId, LegacyStringDecoder.decode(-25955265488913L), obtAccountId, obtProfileId)
            }
        }
    }

    /**
     * 报告事件
     *
     * @param eventName the event name
     */
    override fun reportEvent(
        eventName: String,
        a1: String,
        a2: String,
        a3: String,
        a4: String
    ) {
        // The four extra values are passed on in order, unchanged.
        LogStatistics.reportEventWithTwoPairs(eventName, a1, a2, a3, a4)
    }

    /**
     * Billing callback that reports mode 0 and whose refresh does nothing.
     */
    class DefaultCallback : SubscriptionBilling() {
        override fun getBillingMode(): Int {
            return 0
        }

        override fun refresh() {
        }
    }
}
