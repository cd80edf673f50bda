package app.action

import android.view.View
import com.bumptech.glide.Glide
import com.melvalia.today.`fun`.activity.BrokenScreenDetailsActivity
import com.tencent.mmkv.MMKV

/**
 * A touch on the prank screen: the cracked glass (contentUrl) appears over it and the
 * notification that ends the prank is posted.
 */
class BrokenDetailsClickListener(
    private val activity: BrokenScreenDetailsActivity,
    private val contentUrl: String?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        Glide.with(activity).load(contentUrl).into(activity.binding.imageView)
        activity.binding.imageView.visibility = View.VISIBLE
        activity.notificationManager.notify(activity.notificationId, activity.notificationBuilder.build())
        val mmkv = MMKV.defaultMMKV()
        // Written only when absent, so an existing count is never overwritten.
        if (!mmkv.contains(activity.ratingTimesLabel)) {
            mmkv.encode(activity.ratingTimesLabel, 1)
        }
    }
}
