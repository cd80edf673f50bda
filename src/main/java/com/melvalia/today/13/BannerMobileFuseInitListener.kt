/*
 * Bridges MobileFuse SDK initialisation to a waiting banner. Success marks the SDK initialised in
 * StatManager before loading. Failure logs and passes the banner's request to its loader's
 * logEvent, the same fallback the banner uses on load errors.
 */
package com.melvalia.today.`fun`.statistics.platform.banner

import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.core.L
import com.mobilefuse.sdk.SdkInitListener
import app.strings2.LongEncoder.encode

/**
 * Loads the banner once the MobileFuse SDK has been initialised.
 */
class BannerMobileFuseInitListener(private val fuse: BannerMobileFuse) : SdkInitListener {

    override fun onInitSuccess() {
        StatManager.isMobileFuseInit = true
        fuse.loadBanner()
    }

    override fun onInitError() {
        L.log(encode(521849485001529155L))
        try {
            fuse.loader.logEvent(fuse.request)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
