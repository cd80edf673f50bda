package app.festival

import android.app.Activity
import com.github.dranorix.utils.action.MiddleAction0
import com.github.dranorix.utils.action.MiddleAction1

/**
 * The subscription platform as the festival and web pages use it: query and buy a subscription,
 * and report an event.
 */
interface PlatformHandle {
    fun querySubscription(
        activity: Activity,
        subscribeId: String,
        errCall: MiddleAction1<String?>,
        _skuIds: String,
        a2: String,
        updatePrice: MiddleAction0,
        successBack: MiddleAction0
    )

    fun purchaseSubscription(
        activity: Activity,
        subscribeId: String,
        _skuIds: String,
        a2: String,
        updatePrice: MiddleAction0,
        successBack: MiddleAction0
    )

    fun reportEvent(eventName: String, a1: String, a2: String, a3: String, a4: String)
}
