/*
 * Turns per-impression ad revenue from three SDK types into Firebase Analytics events and keeps a
 * running unreported total in SharedPreferences. trackRevenue branches on the runtime type of its
 * argument. Each branch logs impression events, adds the impression's value to the stored total
 * and logs Total_Ads_Revenue_001 once the sum reaches 0.01. It then resets the total to zero and
 * writes it back. All branches use the same preference file and key, so revenue from different
 * networks adds into one shared total, and every call needs App.instance to be set already.
 */
package app.ads.limit

import android.content.Context
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.melvalia.today.`fun`.App
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.impressionData.ImpressionData

object AdRevenueTracker {
    /**
     * An argument that is not a MaxAd, ImpressionData or AdValue, null included, matches no branch
     * and nothing is logged or stored.
     */
    fun trackRevenue(ad: Any?) {
        when (ad) {
            // MAX Revenue Event
            is MaxAd -> {
                // The !! throws NullPointerException if the application instance has not been
                // assigned yet.
                val context = App.instance!!
                val sharedPreferences = context.getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()

                val value = ad.revenue
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

                val impressionParams = Bundle().apply {
                    putString("ad_platform", "appLovin")
                    putString("ad_source", ad.networkName)
                    putString("ad_format", ad.format.displayName)
                    putString("ad_unit_name", ad.adUnitId)
                    putDouble("value", value)
                    putString("currency", "USD")
                }
                firebaseAnalytics.logEvent("ad_impression", impressionParams)
                // The same bundle is sent twice, once under the standard ad_impression name and
                // once under a custom name.
                firebaseAnalytics.logEvent("Ad_Impression_Revenue", impressionParams)

                // Accumulate revenue and report the total once it reaches 0.01
                var accumulatedRevenue = (value + sharedPreferences.getFloat("TaichiTroasCache", 0f)).toFloat()
                if (accumulatedRevenue.toDouble() >= 0.01) {
                    val newImpressionParams = Bundle().apply {
                        putDouble("value", accumulatedRevenue.toDouble())
                        putString("currency", "USD")
                    }
                    firebaseAnalytics.logEvent("Total_Ads_Revenue_001", newImpressionParams)
                    accumulatedRevenue = 0f
                }
                editor.putFloat("TaichiTroasCache", accumulatedRevenue)
                // commit writes synchronously and its boolean result is ignored; the next call
                // reads the updated total.
                editor.commit()
            }

            // IRONSOURCE Revenue Event
            is ImpressionData -> {
                val context = App.instance!!
                val sharedPreferences = context.getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()

                // Here the total is summed before the impression events are logged, which gives
                // the same result as the MAX order.
                var accumulatedRevenue =
                    (ad.revenue + sharedPreferences.getFloat("TaichiTroasCache", 0f).toDouble()).toFloat()

                val impressionParams = Bundle().apply {
                    putString("ad_platform", "ironSource")
                    putString("ad_source", ad.adNetwork)
                    // Unlike the MAX branch, ad_format carries the ad unit string and ad_unit_name
                    // carries the instance name.
                    putString("ad_format", ad.adUnit)
                    putString("ad_unit_name", ad.instanceName)
                    putString("currency", "USD")
                    putDouble("value", ad.revenue)
                }

                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent("ad_impression", impressionParams)
                firebaseAnalytics.logEvent("Ad_Impression_Revenue", impressionParams)

                if (accumulatedRevenue.toDouble() >= 0.01) {
                    val newImpressionParams = Bundle().apply {
                        putDouble("value", accumulatedRevenue.toDouble())
                        putString("currency", "USD")
                    }
                    firebaseAnalytics.logEvent("Total_Ads_Revenue_001", newImpressionParams)

                    accumulatedRevenue = 0f
                }

                editor.putFloat("TaichiTroasCache", accumulatedRevenue)
                editor.commit()
            }

            is AdValue -> {
                val context = App.instance!!
                val sharedPreferences = context.getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()

                val micros = ad.valueMicros
                // valueMicros is in millionths of the currency unit, so 2500 micros becomes
                // 0.0025.
                val revenueValue = micros / 1000000.0

                // Capturing precision
                val precision = when (ad.precisionType) {
                    AdValue.PrecisionType.UNKNOWN -> "UNKNOWN"
                    AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
                    AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
                    AdValue.PrecisionType.PRECISE -> "PRECISE"
                    else -> "Invalid"
                }

                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

                val bundle = Bundle().apply {
                    putDouble("value", revenueValue)
                    putString("currency", "USD")
                    putString("precisionType", precision)
                }
                // This branch logs only the custom event, not ad_impression.
                firebaseAnalytics.logEvent("Ad_Impression_Revenue", bundle)

                // The same key is used as in the other branches, so AdMob revenue joins the shared
                // total.
                var accumulatedRevenue =
                    (revenueValue + sharedPreferences.getFloat("TaichiTroasCache", 0f)).toFloat()

                if (accumulatedRevenue.toDouble() >= 0.01) {
                    val newImpressionParams = Bundle().apply {
                        putDouble("value", accumulatedRevenue.toDouble())
                        putString("currency", "USD")
                    }
                    firebaseAnalytics.logEvent("Total_Ads_Revenue_001", newImpressionParams)
                    accumulatedRevenue = 0f
                }

                editor.putFloat("TaichiTroasCache", accumulatedRevenue)
                editor.commit()
            }
        }
    }
}
