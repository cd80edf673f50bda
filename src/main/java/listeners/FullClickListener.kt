package listeners

import ad.quota.BaseAd
import android.view.View

/**
 * A tap on a house ad's screen (type 0; the full and the rewarded one share it): the request's
 * listener hears of the click.
 */
class FullClickListener(private val ad: BaseAd, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 0) {
            ad.request.listener?.onAdClicked()
        }
    }
}
