package app.action

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.melvalia.today.`8`.NativeAdmob
import com.melvalia.today.`8`.NativeAdmobListener
import com.melvalia.today.`fun`.R

/**
 * Merged task class; kind 1 loads an AdMob native ad for a NativeAdmob on the UI thread, with its
 * events going to NativeAdmobListener. A loaded ad is kept on the NativeAdmob, laid out in a native
 * layout (the white one for an entry of type 0, as MobileFuse's native does) and handed to the
 * request's listener; one that arrives after the activity or the NativeAdmob is destroyed is released
 * instead.
 */
class AdLoadTask2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            val admob = target as NativeAdmob
            val loader = AdLoader.Builder(admob.activity, admob.adid)
                .forNativeAd(NativeAd.OnNativeAdLoadedListener { ad -> onLoaded(admob, ad) })
                .withAdListener(NativeAdmobListener(admob))
                .build()
            loader.loadAd(AdRequest.Builder().build())
        }
    }

    private fun onLoaded(admob: NativeAdmob, ad: NativeAd) {
        if (admob.activity.isDestroyed || admob.isDestroy) {
            ad.destroy()
            return
        }
        admob.nativeAd?.destroy()
        admob.nativeAd = ad
        val layout = if (admob.adsStatus.type == 0) R.layout.ads_native_white_1 else R.layout.ads_native_1
        val content = LayoutInflater.from(admob.activity).inflate(layout, null) as ViewGroup
        val adView = NativeAdView(admob.activity)
        adView.addView(content)
        val title = content.findViewById<TextView>(R.id.title)
        val desc = content.findViewById<TextView>(R.id.desc)
        val action = content.findViewById<TextView>(R.id.install_button)
        // An asset the ad lacks keeps the layout's own text.
        ad.headline?.let { title?.text = it }
        ad.body?.let { desc?.text = it }
        ad.callToAction?.let { action?.text = it }
        adView.setHeadlineView(title)
        adView.setBodyView(desc)
        adView.setCallToActionView(action)
        adView.setNativeAd(ad)
        admob.request.listener?.onAdRendered(admob, adView)
    }
}
