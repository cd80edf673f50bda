/*
 * Base for one ad loader, holding its page, ad id, config entry, dispatcher and request; onDestroy
 * sets isDestroy.
 */
package ad.quota

import android.app.Activity
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus

abstract class BaseAd(
    var activity: Activity,
    var page: String,
    var adid: String,
    var adsStatus: LogStatus,
    var loader: AdDispatcher,
    var request: AdQuotaManager
) {
    var isDestroy: Boolean = false

    abstract fun load()

    open fun onDestroy() {
        isDestroy = true
    }
}
