package app.ads.limit

import android.view.View
import ad.quota.BaseAd

/**
 * Basic callback interface for advertisement events.
 */
interface AdListener2 {
    fun onAdShown()
    fun onAdDismissed()
    fun onAdFailed()
    fun onAdReady()
    /**
     * Implementations must accept null for message, ad and view.
     */
    fun onAdError(message: String?)
    fun onAdRendered(ad: BaseAd?, view: View?)
    fun onAdClicked()
}
