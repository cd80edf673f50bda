/*
 * Connects a screen to in-app subscription billing by creating one BillingConnector per screen;
 * once it connects, it checks subscription history, restores past purchases and queries product
 * details. Product ids come from JSON, taken from NetworkConfig values when they are set and from
 * raw resources otherwise, and parsed with Gson. Default prices from that JSON are written to the
 * "profile_bill" preferences, and the price getters read "sub_price_" keys first and fall back to
 * "defaultSubPrice_" keys. launchPurchase caches the chosen id, the clicked activity and the CLICK
 * state, which the purchase callbacks and reportPurchaseEvent later read; until the connector
 * reports connected, the launch methods only call initBilling again.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.widget.Toast

import app.billing.ConsumePurchaseListener
import app.billing.ProductDetailsPriceSaver
import app.billing.PurchaseOkReporter
import app.billing.PurchaseResultHandler
import app.billing.PurchaseStateUpdater
import app.billing.PurchaseTaskRunnable
import app.billing.SubscribeIdsChecker
import app.billing.SubscriptionStatisticsTask
import app.billing2.BillingCallback
import app.billing2.BillingConnector
import app.billing2.PurchaseHistoryCallback
import app.billing4.QueryHistoryTask
import app.billing4.QueryPurchasesTask
import app.helper.PreferenceStore
import app.core3.ResourceUtils
import app.helper.AppIconHelper
import app.helper.AdClickReporter
import app.ads.state.NetworkConfig
import app.statistics2.LogStatistics
import app.strings2.LegacyStringDecoder

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.bean.PurchaseInfoBean
import com.melvalia.today.`fun`.bean.SubInfoBean
import com.melvalia.today.`fun`.statistics.utils.action.Action0
import com.melvalia.today.`fun`.statistics.utils.action.Action1
import com.melvalia.today.`fun`.utils.billing.BillingState
import com.melvalia.today.`fun`.utils.billing.BillingType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Currency

/**
 * Abstract base activity: subclasses may override getBillingMode and refresh, and drive billing
 * through initBilling, the launch methods, onResume2 and unregister.
 */
abstract class SubscriptionBilling : BaseAppCompatActivity() {
    /**
     * pageId and pageTag are set by every initBilling call; reportPurchaseEvent and onResume2 do
     * nothing while pageId is empty.
     */
    var pageId: String? = ""
    var pageTag: String? = ""
    /**
     * Holds the latest list from onPurchases; reportPurchaseEvent searches it for the purchase
     * that matches subId.
     */
    var purchases: List<Purchase>? = null
    var billingClient: BillingConnector? = null
    /**
     * Set true in onConnected, false in onConnectionLost and unregister; the launch methods start
     * a purchase only while it is true.
     */
    @JvmField
    var billingReady = false
    /**
     * Product id of the last purchase launch, kept so later callbacks and reportPurchaseEvent can
     * match it.
     */
    var subId = ""
    /**
     * Starts as IMPRESS and becomes CLICK in launchPurchase; reportPurchaseEvent picks the kind of
     * report from it.
     */
    var billingState = BillingState.IMPRESS

    /**
     * How the screen uses billing; 0 unless a screen says otherwise.
     */
    open fun getBillingMode(): Int = 0

    /**
     * Brings the screen up to date with the billing; nothing unless a screen says otherwise.
     */
    open fun refresh() {
    }

    /**
     * The connector's callback captures pid, tag, ac and the three actions of the call that
     * created it; later calls that find a connector only re-query product details, reconnect if it
     * is not ready and recheck subscriptions.
     */
    fun initBilling(
        pid: String?,
        tag: String?,
        ac: Activity,
        pDetailsAction: Action0? = null,
        noPurchaseAction: Action0? = null,
        purchaseOkAction: Action0? = null
    ) {
        pageId = pid
        pageTag = tag
        try {
            if (billingClient == null) {
                // Double-checked lock: the second null check inside the class-wide monitor stops
                // two racing calls from each building a connector.
                synchronized(SubscriptionBilling::class.java) {
                    if (billingClient == null) {
                        billingClient = BillingConnector(ac, object : BillingCallback {
                            override fun onConnected() {
                                billingReady = true
                                try {
                                    // Both checks run with no-op listeners, and any exception is
                                    // caught here so that product details are still queried below.
                                    SubscriptionHelper2.checkHasSubscribed(billingClient) { }
                                    SubscriptionHelper2.restorePurchaseHistory(billingClient) { }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }


                                queryProductDetails(pDetailsAction)
                            }

                            override fun onConnectionLost() {
                                billingReady = false
                            }

                            override fun onError(code: Int) {
                                // Code -1 returns at once, with no toast and no statistics.
                                if (code == -1) {
                                    // service disconnected
                                    return
                                }
                                val currentActivityName = ac.javaClass.name
                                // Only the activity class recorded by the last launchPurchase
                                // reacts, so errors reaching other screens show nothing and report
                                // nothing.
                                if (currentActivityName != clickedActivityName) {
                                    return
                                }
                                // A Toast must be shown on the main looper, so a call from another
                                // thread posts it to a main-thread Handler.
                                if (code == 1) {
                                    if (Looper.myLooper() == Looper.getMainLooper()) {
                                        Toast.makeText(
                                            App.getAppContext(),
                                            "Payment fail, please try again.",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    } else {
                                        Handler(Looper.getMainLooper()).post {
                                            Toast.makeText(
                                                App.getAppContext(),
                                                "Payment fail, please try again.",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                }
                                try {
                                    // pay_fail is reported for every code other than -1 that
                                    // passes the activity check, but only when both pid and tag
                                    // are non-empty.
                                    if (!TextUtils.isEmpty(pid) && !TextUtils.isEmpty(tag)) {
                                        LogStatistics.reportEventWithTwoPairs(
                                            "subscribe_page", pid ?: "", tag ?: "",
                                            "subscribe", "pay_fail"
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onPurchases(purchases: List<Purchase>) {
                                this@SubscriptionBilling.purchases = purchases
                                var hasBuyYearSub = false
                                val purchaseIds = mutableListOf<String>()
                                val gson = Gson()
                                // Unlike the other parsers here, this one always reads the raw
                                // resource and ignores NetworkConfig.headerValuePrefix.
                                val json = ResourceUtils.readRawResource(
                                    R.raw.subscription_map_prefix
                                )
                                try {
                                    var hasDefaultData = false
                                    val data = gson.fromJson<Map<String, PurchaseInfoBean>>(
                                        json,
                                        object : TypeToken<Map<String, PurchaseInfoBean>>() {}.type
                                    )
                                    for (purchase in purchases) {
                                        val info = data.entries.iterator()
                                        while (info.hasNext()) {
                                            val item = info.next().value
                                            // A purchase matches when the result of OooO0OO()
                                            // contains an entry's id; with a two-entry map where
                                            // one id is contained, purchaseIds gets that one id
                                            // and hasBuyYearSub becomes true.
                                            if (purchase.OooO0OO()
                                                    .contains(item.id)
                                            ) {
                                                hasBuyYearSub = true
                                                hasDefaultData = true
                                                purchaseIds.add(item.id)
                                            }
                                        }
                                    }
                                    if (hasBuyYearSub || hasDefaultData) {
                                        hasBuyYearSub = true
                                    }
                                } catch (e: Exception) {
                                }
                                // If parsing failed, the empty catch leaves hasBuyYearSub false,
                                // so control takes the history-check branch.
                                if (hasBuyYearSub) {
                                    for (purchase in purchases) {
                                        // Stores one true flag per purchase in PreferenceStore,
                                        // keyed by the purchase's string form.
                                        PreferenceStore.getInstance()
                                            .putBoolean("KEY_PURCHASE_" + purchase, true)
                                    }
                                    // Not connected: initBilling finds the existing connector and
                                    // reconnects, but purchaseOkAction is not called on this path.
                                    if (!billingReady) {
                                        initBilling(pageId, pageTag, this@SubscriptionBilling)
                                    } else billingClient?.let {
                                        // purchaseOkAction runs only when ConsumePurchaseListener
                                        // hands back null.
                                        val listener =
                                            ConsumePurchaseListener(this@SubscriptionBilling) {
                                                if (it == null) {
                                                    purchaseOkAction?.call()
                                                }
                                            }
                                        it.executeIfConnected(
                                            QueryPurchasesTask(
                                                it,
                                                listener
                                            )
                                        )
                                    }

                                } else {
                                    // With no match, the purchase history is checked, and
                                    // PurchaseResultHandler receives noPurchaseAction.
                                    try {
                                        SubscriptionHelper2.checkHasSubscribed(
                                            billingClient,
                                            PurchaseResultHandler(
                                                this@SubscriptionBilling,
                                                noPurchaseAction
                                            )
                                        )
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                                // pay_ok and S_SUB_PAYOK are logged on every purchase update,
                                // matched or not, whenever pid and tag are non-empty.
                                if (!TextUtils.isEmpty(pid) && !TextUtils.isEmpty(tag)) {
                                    LogStatistics.reportEventWithTwoPairs(
                                        "subscribe_page", pid ?: "", tag ?: "",
                                        "subscribe", "pay_ok"
                                    )
                                    LogStatistics.logMessage("S_SUB_PAYOK")
                                }
                                // A PurchaseOkReporter is queued on AppIconHelper.executor for
                                // each purchase update.
                                AppIconHelper.executor.execute(PurchaseOkReporter())
                            }
                        })
                    }
                }
            } else {
                // Existing connector: details are queried first, then the connection is restored
                // if it is not ready.
                queryProductDetails(pDetailsAction)
                if (!billingClient!!.isReady) {
                    billingClient!!.ensureConnected()
                }
                try {
                    SubscriptionHelper2.checkHasSubscribed(billingClient) { }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds a currency code to symbol map and collects the configured product ids, then sends two
     * kinds of query: one per entry of the prefix map, answered by PurchaseStateUpdater, and one
     * for all collected ids, answered by ProductDetailsPriceSaver; both callbacks receive
     * pDetailsAction.
     */
    fun queryProductDetails(pDetailsAction: Action0?) {
        var currencyMap = ArrayMap<String, String>()
        // getSymbol uses the default locale, so for example "USD" maps to "$" on a US-locale
        // device.
        for (currency in Currency.getAvailableCurrencies()) {
            currencyMap[currency.currencyCode] = currency.symbol
        }
        var ids: MutableList<String> = ArrayList()
        for (map in SubscriptionHelper2.loadSubInfoList()) {
            for (entry in map.entries) {
                val subInfo = entry.value
                // Empty ids are skipped and the contains check drops duplicates, so a year id
                // listed in two maps is added only once.
                if (!TextUtils.isEmpty(subInfo.year.id) && !ids.contains(subInfo.year.id)) {
                    ids.add(subInfo.year.id)
                }
                val month = subInfo.month
                if (month != null && !TextUtils.isEmpty(month.id) && !ids.contains(month.id)) {
                    ids.add(month.id)
                }
            }
        }

        val gson = Gson()
        // A non-empty NetworkConfig.headerValuePrefix takes the place of the raw resource;
        // getAllPurchaseId and restorePurchaseHistory make the same choice.
        val json = if (TextUtils.isEmpty(NetworkConfig.headerValuePrefix)) {
            ResourceUtils.readRawResource(R.raw.subscription_map_prefix)
        } else {
            NetworkConfig.headerValuePrefix
        }
        try {
            // 获取默认订阅价格
            val data = gson.fromJson<Map<String, PurchaseInfoBean>>(
                json,
                object : TypeToken<Map<String, PurchaseInfoBean>>() {}.type
            )
            // Querying one id per call ties each result to its own PurchaseInfoBean.
            for (entry in data.entries) {
                val item = entry.value
                billingClient?.queryProductDetails(
                    arrayListOf(item.id),
                    LegacyStringDecoder.decode(-25186466342929L),
                    PurchaseStateUpdater(currencyMap, item, pDetailsAction)
                )
            }
        } catch (ex: Exception) {
        }

        // This bulk query still runs when the prefix JSON failed to parse; with a null connector
        // neither kind of query is sent.
        billingClient?.queryProductDetails(
            ids,
            LegacyStringDecoder.decode(-25259480786961L), ProductDetailsPriceSaver(
                currencyMap,
                pDetailsAction
            )
        )
    }

    /**
     * Only the first map of the list is consulted. An empty list or any exception gives "", and a
     * null or unknown type gives the fixed fallback id for the subtype.
     */
    fun getSubscriptionId(type: String?, subtype: BillingType): String? {
        val subInfoList = SubscriptionHelper2.loadSubInfoList()
        if (subInfoList.size < 1) {
            return ""
        }
        return try {
            val info = subInfoList[0]
            // For example, type "pro" present with subtype YEAR returns info["pro"].year.id; any
            // other subtype returns the month id.
            if (info!= null && type != null && info.containsKey(type)) {
                if (subtype == BillingType.YEAR) {
                    info[type]!!.year.id
                } else {
                    info[type]!!.month.id
                }
            } else if (subtype == BillingType.YEAR) {
                "1012annual3999in240816"
            } else {
                "1012weeklyl1499in240816"
            }
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Looks up "sub_price_" plus the id first, then "defaultSubPrice_" plus the id, and returns ""
     * if neither key is stored.
     */
    fun getSubscriptionPrice(type: String?, subtype: BillingType): String {
        val id = getSubscriptionId(type, subtype)
        val sp = SubscriptionHelper2.mSharedPreferences
        val saveFieldName = "sub_price_"
        val local = sp.getString(id?.let { saveFieldName + it }, null)
        // A stored empty string counts as missing and falls through to the default price.
        if (!TextUtils.isEmpty(local))
            return local!!
        val defaultPrice =
            sp.getString(id?.let { "defaultSubPrice_" + it }, null)
        return defaultPrice ?: ""
    }

    /**
     * While billing is not ready, this call only (re)connects and launches nothing, so the
     * purchase has to be started again once connected.
     */
    fun launchPurchase(
        type: String?, ac: Activity?, subtype: BillingType
    ) {
        if (TextUtils.isEmpty(type))
            return
        if (ac == null || ac.isFinishing || ac.isDestroyed)
            return
        LogStatistics.logMessage("S_SUB_CLICK")
        if (!billingReady) {
            initBilling(pageId, pageTag, ac)
        } else {
            //cache for task
            subId = getSubscriptionId(type, subtype) ?: ""
            clickedActivityName = ac.javaClass.name
            billingState = BillingState.CLICK
            Log.i("marlow", "sub_id = $subId")
            // The !! relies on billingReady being true only while a connector exists; unregister
            // clears both together.
            billingClient!!.launchPurchaseFlow(
                ac, subId,
                LegacyStringDecoder.decode(-25925200717841L), LegacyStringDecoder.decode(-25946675554321L),
                LegacyStringDecoder.decode(-25950970521617L)
            )
        }
    }

    /**
     * Does nothing when pageId is empty. It reports "I" for IMPRESS and "C" for CLICK through
     * AdClickReporter; any other state schedules SubscriptionStatisticsTask with the matched
     * purchase's details.
     */
    fun reportPurchaseEvent(activity: Activity) {
        if (TextUtils.isEmpty(pageId)) {
            return
        }
        subId = if (TextUtils.isEmpty(subId)) "" else subId
        var tmp: Purchase? = null
        try {
            if (purchases != null) {
                for (p in purchases!!) {
                    // The first purchase whose OooO0OO() result contains subId is taken;
                    // exceptions leave tmp null.
                    if (p.OooO0OO().contains(subId)) {
                        tmp = p
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (billingState == BillingState.IMPRESS) {
            AdClickReporter.cacheRequest(
                activity, pageId, "I",
                "google", "subscription", subId
            )
        } else if (billingState == BillingState.CLICK) {
            AdClickReporter.cacheRequest(
                activity, pageId, "C",
                "google", "subscription", subId
            )
        } else {//purchased
            // ecpm falls back to "" when nothing is stored.
            val ecpm = PreferenceStore.getInstance().getString("ecpm", "")
            // Runs 2000 ms later through App.postDelayed; orderId and OooO0O0() become "" when no
            // purchase matched.
            App.postDelayed(SubscriptionStatisticsTask(
                activity,
                pageId,
                subId,
                tmp?.OooO0OO?.optString("orderId") ?: "",
                tmp?.OooO0O0() ?: "",
                ecpm
            ), 2000)
        }
    }

    /**
     * Reports first, then ends the connection while keeping the connector object, so the next
     * initBilling takes the reconnect branch.
     */
    fun onResume2(ac: Activity) {
        try {
            if (!TextUtils.isEmpty(pageId)) {
                reportPurchaseEvent(ac)
            }
            this.billingClient?.endConnection()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Detaches the screen from the billing: the connection is ended, so no result reaches it any
     * more.
     */
    fun unregister(ac: Activity) {
        billingClient?.endConnection()
        // Clearing the field makes the next initBilling build a new connector whose callback
        // captures the new page and actions.
        billingClient = null
        billingReady = false
    }

    /**
     * Launches the product id stored under the "all" entry; a finishing or destroyed activity
     * aborts, and while billing is not ready it only reconnects.
     */
    fun launchDefaultPurchase(ac: Activity) {
        val pid = getAllPurchaseId()
        if (TextUtils.isEmpty("all")) {
            return
        }
        if (ac.isFinishing || ac.isDestroyed) {
            return
        }
        if (!billingReady) {
            initBilling(pageId, pageTag, ac)
        } else {
            //cache for task
            subId = pid ?: ""
            Log.i("marlow", "purchase id = $pid")
            billingClient?.launchPurchaseFlow(
                ac, pid,
                LegacyStringDecoder.decode(-25865071175697L), LegacyStringDecoder.decode(-25890840979473L),
                LegacyStringDecoder.decode(-25895135946769L)
            )
        }
    }

    /**
     * Same lookup order as getSubscriptionPrice, but a null pid gives the bare key prefixes and
     * the result is null rather than "" when nothing is stored.
     */
    fun getDefaultPrice(): String? {
        val pid = getAllPurchaseId()
        val sp = SubscriptionHelper2.mSharedPreferences
        val saveFieldName = "sub_price_"
        val local = sp.getString(saveFieldName + if (pid == null) "" else pid, null)
        if (!TextUtils.isEmpty(local))
            // A non-empty fetched price wins over the default.
            return local
        return sp.getString(
            "defaultSubPrice_" + if (pid == null) "" else pid,
            null
        )
    }

    /**
     * 获取包含所有商品的SKU
     * 即数据中"all"项的id
     */
    fun getAllPurchaseId(): String? {
        val gson = Gson()
        val json = if (TextUtils.isEmpty(NetworkConfig.headerValuePrefix)) {
            ResourceUtils.readRawResource(R.raw.subscription_map_prefix)
        } else {
            NetworkConfig.headerValuePrefix
        }
        try {
            val data = gson.fromJson<Map<String, PurchaseInfoBean>>(
                json,
                object : TypeToken<Map<String, PurchaseInfoBean>>() {}.type
            )
            // If an "all" entry exists, its id is returned and no default prices are written; for
            // example, an "all" entry with id "x" returns "x".
            if (data.containsKey("all")) {
                return data["all"]?.id
            }
            // Without "all", every entry's price is stored under "defaultSubPrice_" plus its id
            // and null is returned; a parse failure also returns null.
            for (d in data.values) {
                SubscriptionHelper2.mSharedPreferences
                    .edit()
                    .putString("defaultSubPrice_" + d.id, d.price)
                    .apply()
            }
        } catch (ex: Exception) {
        }

        return null
    }

    /**
     * Companion state is shared by every screen in the process: the last clicked activity and the
     * "profile_bill" preferences.
     */
    companion object SubscriptionHelper2 {
        var clickedActivityName: String? = null

        /**
         * Opened lazily on first use; checkHasSubscribed opens the same "profile_bill" file
         * directly.
         */
        val mSharedPreferences: SharedPreferences by lazy {
            App.getAppContext().getSharedPreferences("profile_bill", Context.MODE_MULTI_PROCESS)
        }

        /**
         * Returns temp unchanged without "$". If pre equals price, it returns price prefixed to
         * temp; otherwise pre must be non-null, and every "$" is replaced by pre unless temp
         * already contains pre. For example, "$9.99/week" with pre "US$" and price "9.99" gives
         * "US$9.99/week".
         */
        fun fillTemplate(temp: String, price: String, pre: String?): String {
            if (!temp.contains("$")) {
                return temp //nothing to do here
            }
            if (pre == price) {
                return "$price$temp"
            }
            // For example, temp "US$/week" with pre "US$" is returned as it is.
            if (temp.contains(pre!!)) {
                return temp
            }
            return temp.replace("$", pre)
        }


        /**
         * 加载动态上传的订阅商品id
         */
        @JvmStatic
        fun loadSubInfoList(): List<Map<String, SubInfoBean>> {
            // The NetworkConfig.headerKey JSON takes the place of the raw resource when it is
            // non-empty; a parse failure leaves the list empty.
            val marketList: MutableList<Map<String, SubInfoBean>> = mutableListOf()
            val gson = Gson()
            val json = if (TextUtils.isEmpty(NetworkConfig.headerKey)) {
                ResourceUtils.readRawResource(R.raw.v4_subscription_map_list)
            } else {
                NetworkConfig.headerKey
            }
            try {
                val data = gson.fromJson<MutableList<Map<String, SubInfoBean>>>(
                    json,
                    object : TypeToken<MutableList<Map<String, SubInfoBean>>>() {}.type
                )
                marketList.addAll(data)
            } catch (ex: Exception) {
            }
            // Every call re-parses the JSON and writes each year price, and each month price where
            // a month exists, under "defaultSubPrice_" plus its id, with one apply per write.
            for (mapItem in marketList) {
                for (entry in mapItem.entries) {
                    val si = entry.value
                    mSharedPreferences.edit()
                        .putString("defaultSubPrice_" + si.year.id, si.year.price)
                        .apply()
                    if (si.month != null) {
                        mSharedPreferences.edit()
                            .putString("defaultSubPrice_" + si.month.id, si.month.price)
                            .apply()
                    }
                }
            }
            return marketList
        }


        /**
         * 检查玩家的订阅状态
         * @param bc
         */
        @JvmStatic
        fun checkHasSubscribed(
            bc: BillingConnector?,
            hasSubscribeListener: Action1<Boolean>
        ) {
            // 加载已知订阅ids——app内订阅，web支付订阅，以及部分默认ids
            val sp = App.instance.getSharedPreferences(
                "profile_bill",
                Context.MODE_MULTI_PROCESS
            )
            // Seeded with two fixed ids and the stored "has_subscribe_id", then every configured
            // year and month id, then the web ids; duplicates are not removed.
            val allSubIds: MutableList<String> = ArrayList()

            allSubIds.add("802month499in220706start")
            allSubIds.add("802annual2999in220706start")
            addIfNotEmpty(allSubIds, sp.getString("has_subscribe_id", null))
            for (map in loadSubInfoList()) {
                for (entry in map.entries) {
                    val si = entry.value
                    addIfNotEmpty(allSubIds, si.year.id)
                    // The month id is added only when the month entry is non-null.
                    si.month?.run {
                        addIfNotEmpty(allSubIds, si.month.id)
                    }
                }
            }
            val localKnownSubIds =
                PreferenceStore.getInstance().getString("key_web_subscribe_id", "")
            if (!TextUtils.isEmpty(localKnownSubIds)) {
                // Trailing empty parts are dropped but inner ones are kept: "a,b," gives [a, b],
                // while "a,,b" gives [a, "", b].
                val spl = localKnownSubIds!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                allSubIds.addAll(listOf(*spl))
            }
            // A null connector throws here; the callers in initBilling catch it. The history task
            // is handed over through executeIfConnected.
            bc!!.executeIfConnected(
                QueryHistoryTask(
                    bc,
                    SubscribeIdsChecker(allSubIds, sp, hasSubscribeListener)
                )
            )
        }

        /**
         * 如果字符串不是null或者空，就添加进list
         * @param allSubIds
         * @param s
         */
        @JvmStatic
        fun addIfNotEmpty(allSubIds: MutableList<String>, s: String?) {
            if (!TextUtils.isEmpty(s)) {
                allSubIds.add(s!!)
            }
        }


        /**
         * 恢复购买记录
         * @param billingClient
         */
        fun restorePurchaseHistory(billingClient: BillingConnector?, method: Action1<Map<String, Boolean>?>?) {
            // purchaseMap is shared by every PurchaseTaskRunnable posted below, so they all fill
            // one map.
            val purchaseMap: MutableMap<String, Boolean> = HashMap()
            val gson = Gson()
            var data =
                if (TextUtils.isEmpty(NetworkConfig.headerValuePrefix)) {
                    ResourceUtils.readRawResource(R.raw.subscription_map_prefix)
                } else {
                    NetworkConfig.headerValuePrefix
                }

            var info: Map<String, PurchaseInfoBean> = HashMap()
            try {
                info = gson.fromJson<Map<String, PurchaseInfoBean>>(
                    data,
                    object : TypeToken<Map<String, PurchaseInfoBean>>() {}.type
                )
                // An empty map or a parse failure calls method at once with an empty map, yet the
                // history query below still runs.
                if(info.isEmpty()){
                    method?.call(HashMap())
                }
            }
            catch (ex: Exception) {
                method?.call(HashMap())
            }

            billingClient?.queryPurchaseHistoryAsync(
                LegacyStringDecoder.decode(-26118474246161L),
                object : PurchaseHistoryCallback {
                    override fun onHistoryResponse(purchaseList: List<PurchaseHistoryRecord>?) {
                        // A null or empty history is only logged, and method is not called on that
                        // path.
                        if (purchaseList != null && purchaseList.size > 0) {
                            for (purchase in purchaseList) {
                                // Only records whose developerPayload is empty or the text "null"
                                // in any letter case are handled, each posted to the main thread
                                // with the parsed map, method and the shared purchaseMap.
                                if(purchase.OooO0OO.optString("developerPayload").equals("null",true)
                                    || purchase.OooO0OO.optString("developerPayload").isEmpty()){
                                    val mainHandler = Handler(Looper.getMainLooper())
                                    val handleTask = PurchaseTaskRunnable(info, method, purchase, purchaseMap)
                                    mainHandler.post(handleTask)
                                }
                            }

                        } else {
                            Log.d("marlow", "Purchase history is empty.")
                        }
                    }
                })
        }
    }
}
