package action

import android.view.View

/**
 * Takes a click and does nothing, so a view that covers the screen keeps taps from the views
 * under it.
 */
class EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyClickListener()
    }
}
