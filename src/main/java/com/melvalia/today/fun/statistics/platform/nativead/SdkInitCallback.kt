/*
 * Routes MobileFuse SDK startup to NativeMobileFuse. Success marks the SDK as initialized and
 * starts loadNativeAd directly. Failure logs and hands the fuse's request back to its loader.
 */
package com.melvalia.today.`fun`.statistics.platform.nativead

import app.strings2.LongEncoder
import com.melvalia.today.`fun`.statistics.api.StatManager
import com.melvalia.today.`fun`.statistics.core.L
import com.mobilefuse.sdk.SdkInitListener

class SdkInitCallback(val fuse: NativeMobileFuse) : SdkInitListener {

    override fun onInitSuccess() {
        StatManager.isMobileFuseInit = true
        fuse.loadNativeAd()
    }

    override fun onInitError() {
        L.log(LongEncoder.encode(521853062709286723L))
        try {
            fuse.loader.loadAd(fuse.request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
