package app.adapters

import android.view.View
import app.adapter.UrlAdapter

/**
 * A tapped item of a UrlAdapter list: hands the item's URL to the holder's click callback.
 */
class UrlClickListener(
    private val holder: UrlAdapter.UrlViewHolder,
    private val url: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onTouch(url)
    }
}
