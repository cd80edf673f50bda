package androidx.camera.core.impl

import app.ads.limit.AdRevenueTracker
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.melvalia.today.`fun`.adplatform.open.OpenAdmob

/**
 * Merged listener class: the paid-event listener of an OpenAdmob's app-open ad, handing the paid
 * value to AdRevenueTracker.
 */
class Oooo000_2(private val admob: OpenAdmob) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        AdRevenueTracker.trackRevenue(adValue)
    }
}
