package adclick

import android.content.Intent
import android.net.Uri
import android.view.View
import com.melvalia.today.`fun`.statistics.platform.nativead.NativeMobileFuse

/**
 * The call-to-action button of a MobileFuse native ad: opens the ad's display URL in the browser
 * from the ad's activity. A URL nothing can open is only printed.
 */
class UrlClickListener(private val url: String, private val ad: NativeMobileFuse) : View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            ad.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
