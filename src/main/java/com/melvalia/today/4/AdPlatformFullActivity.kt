/*
 * Shows a full-screen custom ad held in the companion field customAd. onCreate sizes the media
 * area and fills the icon, title, description and call-to-action views from platformMessage. It
 * wires all of these views to one FullClickListener. Media and icon files are read from a cache
 * subdirectory, with urlMapping turning the message's media names into local file names. After
 * layout it reports the impression when a session exists, calls onAdShown and bumps the request's
 * day count. customAd must be set before the activity starts, and onDestroy sends onAdClose and
 * clears it.
 */
package com.melvalia.today.`fun`.adplatform.custom.full

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.helper.AdClickReporter
import app.state.AppController
import app.statistics2.LogStatistics
import app.strings2.StringDecoder

import com.bumptech.glide.Glide
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.adplatform.custom.CustomAdMediaView
import com.melvalia.today.`7`.FullCustom
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.constant.PlatformType

import java.io.File

import app.ui.CloseClickListener
import listeners.FullClickListener

class AdPlatformFullActivity : Activity() {
    companion object {
        // Ad shown by this activity; cleared in onDestroy
        var customAd: FullCustom? = null
    }

    private var mediaContainer: FrameLayout? = null
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var ctaView: TextView? = null
    var btnAdClose: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_platform_full)
        // With no ad set, the layout shows unbound: the close button gets no listener and no
        // impression or shown callback is sent.
        if (customAd == null) return
        val decorView = window.decorView
        // Immersive sticky with hidden navigation and fullscreen lets the system bars come back
        // briefly on a swipe and then hide again.
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        decorView.systemUiVisibility = uiOptions

        mediaContainer = findViewById(R.id.media_container)
        iconView = findViewById(R.id.ad_icon)
        titleView = findViewById(R.id.ad_title)
        descriptionView = findViewById(R.id.ad_desc)
        ctaView = findViewById(R.id.ad_call_to_action)
        btnAdClose = findViewById(R.id.btn_close)
        AppController.getInstance().session!!
        // Every media and icon file is looked up under this cache subdirectory by the name
        // urlMapping gives, not by the raw message field.
        val mediaDir = File(App.context!!.cacheDir, StringDecoder.decode(-237055907263219269L))
        btnAdClose!!.setOnClickListener(CloseClickListener(this, 0))
        // customAd is copied into a local val so the rest of the method works on one non-null
        // reference even if the companion field changes.
        val adFullCustom = customAd ?: return
        // 广告
        val clickListener = FullClickListener(adFullCustom, 0)
        // Media area is 1.5 times the screen width tall
        val adWith = adFullCustom.activity.resources.displayMetrics.widthPixels
        // For a 1080 px wide screen this gives 1620 px; toInt drops any fraction.
        val adHeight = (adWith * 1.5).toInt()
        // Existing params are reused so that fields set by the XML parent are kept and only the
        // height changes; otherwise plain params with MATCH_PARENT width are made.
        var mediaLayoutParams = mediaContainer!!.layoutParams
        if (mediaLayoutParams == null) {
            mediaLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight)
        } else {
            StringDecoder.decode(-237055980277663301L)
        }
        mediaLayoutParams.height = adHeight
        mediaContainer!!.layoutParams = mediaLayoutParams
        val platformMessage = adFullCustom.platformMessage!!
        // mediaType 0 loads a still image and 1 a video; any other value leaves the media area
        // empty but still clickable.
        if (platformMessage.mediaType == 0) {
            val imageView = ImageView(adFullCustom.activity)
            mediaContainer?.addView(imageView)
            Glide.with(adFullCustom.activity)
                .load(File(mediaDir, adFullCustom.urlMapping?.get(adFullCustom.platformMessage!!.mediaImage) ?: StringDecoder.decode(-237056199320995397L)))
                .into(imageView)
        } else if (adFullCustom.platformMessage!!.mediaType == 1) {
            // The video view is added only when mediaVideo is non-empty, and its source is
            // looked up by mediaVideo.
            if (!TextUtils.isEmpty(adFullCustom.platformMessage!!.mediaVideo)) {
                val adView = CustomAdMediaView(adFullCustom.activity)
                // The full-screen video plays with sound, overriding the view's muted default.
                adView.mute = false
                adView.setMediaSource(File(mediaDir, adFullCustom.urlMapping?.get(adFullCustom.platformMessage!!.mediaVideo) ?: StringDecoder.decode(-237056203615962693L)))
                mediaContainer?.addView(adView)
            }
        }
        mediaContainer?.setOnClickListener(clickListener)
        // These null checks cover layouts that lack the view ids, so missing views are skipped
        // rather than crashing.
        if (iconView != null) {
            Glide.with(adFullCustom.activity)
                .load(File(mediaDir, adFullCustom.urlMapping?.get(adFullCustom.platformMessage!!.iconImage) ?: StringDecoder.decode(-237056207910929989L)))
                .centerCrop()
                .into(iconView!!)
            iconView?.setOnClickListener(clickListener)
        }
        if (titleView != null) {
            titleView?.text = adFullCustom.platformMessage!!.title
            titleView?.setOnClickListener(clickListener)
        }
        if (descriptionView != null) {
            descriptionView?.text = adFullCustom.platformMessage!!.description
            descriptionView?.setOnClickListener(clickListener)
        }
        if (ctaView != null) {
            // showCta picks VISIBLE or GONE, but the text and click listener are set either way.
            ctaView?.text = adFullCustom.platformMessage!!.ctaText.toString()
            ctaView?.visibility =
                if (adFullCustom.platformMessage!!.showCta) View.VISIBLE else View.GONE
            ctaView?.setOnClickListener(clickListener)
        }

        // The impression event and cached click report need a session, but the shown callback and
        // day count below run regardless.
        if (AppController.getInstance().session != null) {
            LogStatistics.reportEventWithFourPairs(
                StringDecoder.decode(-237056212205897285L),
                StringDecoder.decode(-237056229385766469L), adFullCustom.page,
                StringDecoder.decode(-237056250860602949L), PlatformName.getName(
                    adFullCustom.adsStatus.name
                ), StringDecoder.decode(-237056293810275909L), PlatformType.getName(
                    adFullCustom.adsStatus.type
                ), StringDecoder.decode(-237056328170014277L),
                StringDecoder.decode(-237056379709621829L)
            )
            AdClickReporter.cacheRequest(
                adFullCustom.activity, adFullCustom.page, StringDecoder.decode(
                    -237056414069360197L
                ), PlatformName.getName(adFullCustom.adsStatus.name), PlatformType.getName(
                    adFullCustom.adsStatus.type
                ), adFullCustom.adid
            )
        }
        adFullCustom.request.listener?.onAdShown(adFullCustom.page)
        adFullCustom.request.incrementDayCount()
        StringDecoder.decode(-237056422659294789L)
        AppController.getInstance().session
    }

    override fun onDestroy() {
        super.onDestroy()
        // onAdClose fires once for each destroyed activity that still holds an ad, and clearing
        // the field afterwards makes a later launch without a new ad bind nothing.
        customAd?.let {
            it.request.listener?.onAdClose()
        }
        customAd = null
    }

    /**
     * Since super is not called, back leaves the activity open and leaving depends on the close
     * button's listener.
     */
    override fun onBackPressed() {
        // Back press is ignored
    }
}
