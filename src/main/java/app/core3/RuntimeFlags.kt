package app.core3

import android.content.res.Resources

/**
 * Values of the running device that the screens size themselves by.
 */
object RuntimeFlags {
    /**
     * Width of the screen in pixels.
     */
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels
}
