package app.adapters

import android.view.View
import app.adapter.SoundAdapter
import com.melvalia.today.`fun`.repository.beans.ResponseContent

/**
 * A tapped sound of a SoundAdapter grid: hands the sound and its position to the holder's click
 * callback.
 */
class ResponseContentClickListener(
    private val holder: SoundAdapter.SoundViewHolder,
    private val content: ResponseContent,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onTouch(content, position)
    }
}
