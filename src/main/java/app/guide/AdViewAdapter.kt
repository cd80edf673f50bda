/*
 * Puts prebuilt ad views into rows of item_effect_ad, one view per data entry, filling each row's
 * media_view container.
 */
package app.guide

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvalia.today.`fun`.R

class AdViewAdapter(
    data: ArrayList<View>,
) : BaseQuickAdapter<View, BaseViewHolder>(
    R.layout.item_effect_ad, data
) {


    override fun convert(holder: BaseViewHolder, item: View) {
        val nativeAdContainer = holder.getView<LinearLayout>(R.id.media_view)
        var adView = item
        // The container is cleared so a reused row holds only this ad. The view is detached from
        // any earlier parent because Android lets a View have only one parent.
        nativeAdContainer.removeAllViews()
        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        nativeAdContainer.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

}
