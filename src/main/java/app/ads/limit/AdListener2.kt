package app.ads.limit

import android.view.View
import ad.quota.BaseAd

/**
 * Basic callback interface for advertisement events.
 */
interface AdListener2 {
    fun onAdClose()
    fun onAdRewarded()
    fun onAdFailed()
    fun onAdReady()
    /**
     * Implementations must accept null for page, ad and view.
     */
    fun onAdShown(page: String?)
    fun onAdRendered(ad: BaseAd?, view: View?)
    fun onAdClicked()
}
