/*
 * A RelativeLayout plays a local video file on a SurfaceView, with mute and replay controls and
 * one MediaPlayer that follows the view lifecycle. setMediaSource stores the file and prepares the
 * current player synchronously. onWindowVisibilityChanged starts playback when the window is
 * visible and pauses it otherwise, building a new player if the old one was released.
 * onDetachedFromWindow stops, releases and nulls the player, and that null is what triggers the
 * rebuild. Completion, mute, replay and prepared events are handled by separate listener objects
 * that are given this view.
 */
package com.melvalia.today.`fun`.adplatform.custom

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import app.ads.media.CompletionListener
import app.ads.media.MediaPreparedListener
import app.ads.media.MuteClickListener
import app.ads.media.PlayClickListener
import app.helper.VideoSurfaceCallback
import app.state.AppController
import app.strings2.StringDecoder

import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.statistics.utils.action.Action0

import java.io.File
import java.io.FileInputStream

class CustomAdMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : RelativeLayout(context, null, DEFAULT_FLAG) {

    var btnMute: ImageView
    var replayContainer: View
    var btnReplay: View
    var surface: SurfaceView
    var holder: SurfaceHolder? = null
    var videoFile: File? = null

    /**
     * Set to null after detach, and stays null until visibility turns VISIBLE again and initPlayer
     * runs.
     */
    var player: MediaPlayer? = null

    var completeListener: Action0? = null
    /**
     * Starts true, and callers change it before setting the media source.
     */
    var mute: Boolean = true

    // Must exist before init registers it on the surface holder
    private val surfaceCallback = VideoSurfaceCallback(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_custom_ad_media_view, this, true)
        btnMute = findViewById(R.id.btn_mute)
        replayContainer = findViewById(R.id.replay_container)
        btnReplay = findViewById(R.id.btn_replay)
        surface = findViewById(R.id.surface)
        holder = surface.holder
        holder!!.addCallback(surfaceCallback)
        btnReplay.setOnClickListener(PlayClickListener(this))
        initPlayer()
    }

    /**
     * Called from init and again after detach has left player null; each call makes a fresh player
     * and attaches the completion and mute listeners to it.
     */
    fun initPlayer() {
        player = MediaPlayer()
        player?.setOnCompletionListener(CompletionListener(this))
        btnMute.setOnClickListener(MuteClickListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        "${StringDecoder.decode(-237060219410384453L)}$visibility"
        AppController.getInstance().session
        // Without a video file nothing happens, so visibility changes matter only after
        // setMediaSource has run.
        val file = videoFile ?: return
        if (visibility == VISIBLE) {
            val player = this.player
            if (player == null) {
                // Player was released on detach; create and prepare a new one
                initPlayer()
                val player = this.player
                if (player != null) {
                    try {
                        // The descriptor is used only inside use, so the stream closes right after
                        // the synchronous prepare returns.
                        FileInputStream(file).use { fileInputStream ->
                            player.reset()
                            player.setDataSource(fileInputStream.fd)
                            player.prepare()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // An existing player is started directly without being prepared again.
                player.start()
            }
            // Hides the replay overlay whenever the window becomes visible with a file set.
            replayContainer.visibility = GONE
        } else {
            player?.pause()
        }
    }

    fun setMediaSource(file: File) {
        videoFile = file
        try {
            // If player is null, only the file is stored, and preparation waits for the next
            // visible change.
            player?.apply {
                FileInputStream(file).use { fileInputStream ->
                    reset()
                    setDataSource(fileInputStream.fd)
                    prepare()
                }
                setOnPreparedListener(MediaPreparedListener(this@CustomAdMediaView))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        StringDecoder.decode(-237060339669468741L)
        AppController.getInstance().session
        try {
            player?.apply {
                stop()
                release()
            }
            // Reached only if stop and release do not throw; otherwise player keeps its old
            // reference.
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Passed to the superclass as the default style attribute.
         */
        const val DEFAULT_FLAG = 0
    }
}
