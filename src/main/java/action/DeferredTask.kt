package action

import android.widget.ImageView
import android.widget.LinearLayout

/**
 * Posted to a sound page's image: once the page exists, the image takes the page's square size.
 */
class DeferredTask(
    private val layout: LinearLayout,
    private val imageView: ImageView,
    private val switchingField: Int
) : Runnable {
    override fun run() {
        when (switchingField) {
            0 -> {
                val params = imageView.layoutParams
                params.width = layout.layoutParams.width
                params.height = layout.layoutParams.height
                imageView.layoutParams = params
            }
        }
    }
}
