/*
 * Attaches the media view's player, if one exists, to the surface once the surface is created.
 * Size changes and destruction are ignored.
 */
package app.helper

import android.view.SurfaceHolder
import com.melvalia.today.`fun`.adplatform.custom.CustomAdMediaView

class VideoSurfaceCallback(val mediaView: CustomAdMediaView) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        mediaView.player?.setDisplay(holder)
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}
}
