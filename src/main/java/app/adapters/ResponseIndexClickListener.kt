package app.adapters

import android.view.View
import app.adapter.ContentAdapter
import com.melvalia.today.`fun`.repository.beans.ResponseContent

/**
 * A tapped row of a ContentAdapter list: hands the row's content and position to the holder's
 * click callback.
 */
class ResponseIndexClickListener(
    private val holder: ContentAdapter.ContentViewHolder,
    private val content: ResponseContent,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onTouch(content, position)
    }
}
