package app.ads2

import app.ads.tasks.loadHouseAd
import com.melvalia.today.`8`.NativeCustom
import com.melvalia.today.`fun`.statistics.utils.action.Action0

/**
 * A task run as a Runnable; kind tells the places that build it apart. Kind 0 loads a house native
 * ad for a NativeCustom, shown as the message's image (loadHouseAd). Kind 1 runs an action (the
 * page's price-update action once prices are saved).
 */
class TaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind != 0) {
            (target as Action0).call()
            return
        }
        val native = target as NativeCustom
        loadHouseAd(native, { native.platformMessage = it }, { it })
    }
}
