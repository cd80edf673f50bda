/*
 * A RelativeLayout that plays a video file with a MediaPlayer drawn on a SurfaceView, with mute
 * and replay buttons wired to helper listeners. The init block inflates the layout, finds the
 * child views, registers the surface callback and creates the player. setMediaSource then loads
 * and prepares the file. Window visibility drives playback: becoming visible resumes the player,
 * or rebuilds and reloads it if it was released, and any other visibility pauses it. Detaching
 * stops, releases and clears the player, which is what sends a later visible event down the
 * rebuild path.
 */
package com.melvalia.today.`fun`.statistics.utils

import com.melvalia.today.`fun`.statistics.core.L
import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.helper.VideoSurfaceCallback
import app.strings2.LongEncoder
import app.ui.MediaPreparedListener
import app.ui.MediaToggleClickListener
import app.ui.VolumeToggleClickListener
import com.melvalia.today.`fun`.statistics.utils.action.Action0
import lifecycle.MediaCompletionListener
import java.io.File
import java.io.FileInputStream

class CustomAdMediaView @JvmOverloads constructor(
    context: Context
) : RelativeLayout(context, null, DEFAULT_VALUE) {

    /**
     * Kept so that a visibility change can reload the video after the player was released; while
     * it is null, visibility changes do nothing.
     */
    var videoFile: File? = null
    lateinit var btnMute: ImageView

    lateinit var replayContainer: View
    lateinit var btnReplay: View

    lateinit var surface: SurfaceView
    var holder: SurfaceHolder? = null
    var player: MediaPlayer? = null

    var completeListener: Action0? = null
    var mute = true

    /**
     * Registered on the surface holder in init and given this view.
     */
    private val surfaceCallback = VideoSurfaceCallback(this)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Layout and view ids are raw resource values
        LayoutInflater.from(context).inflate(2131558798, this, true)

        btnMute = findViewById(2131362064)

        replayContainer = findViewById(2131362887)
        btnReplay = findViewById(2131362081)

        surface = findViewById(2131363001)
        holder = surface.holder
        holder!!.addCallback(surfaceCallback)

        btnReplay.setOnClickListener(MediaToggleClickListener(this, 1))

        // This must come after btnMute is assigned, because initPlayer sets the click listener on
        // btnMute.
        initPlayer()
    }

    /**
     * Creates a new player and attaches the completion and mute listeners again; it does not touch
     * any existing player, so it is only reached from init or when player is null.
     */
    fun initPlayer() {
        player = MediaPlayer()
        player!!.setOnCompletionListener(MediaCompletionListener(this))
        btnMute.setOnClickListener(VolumeToggleClickListener(this, 1))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        L.log(LongEncoder.encode(521848428439574339L))

        try {
            // Stop and release free the native player, and the null then marks it for rebuilding
            // in onWindowVisibilityChanged; a second detach skips this through the safe call.
            player?.apply {
                stop()
                release()
            }
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        L.log(LongEncoder.encode(521848548698658627L) + visibility)

        // With no video file set, visibility changes have no effect on playback.
        videoFile?.let {
            if (visibility == VISIBLE) {
                // A released player is recreated and reloaded from the video file
                player?.start() ?: run {
                    // Reached only when player is null, because start returns Unit and the elvis
                    // right side runs only for a null left side.
                    initPlayer()

                    try {
                        player?.run Mp@{
                            // The use block closes the stream after the synchronous prepare; reset
                            // puts the player into the idle state before it gets the new data
                            // source.
                            FileInputStream(it).use { fis ->
                                this@Mp.reset()
                                this@Mp.setDataSource(fis.fd)
                                this@Mp.prepare()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Hides the replay overlay on both the resume path and the rebuild path.
                replayContainer.visibility = GONE

            } else {
                // INVISIBLE and GONE both pause the player instead of releasing it.
                player?.pause()
            }
        }
    }

    fun setMediaSource(file: File) {
        // The file is stored before loading, so a later rebuild can still read it even if loading
        // here throws.
        videoFile = file

        try {
            player?.apply Mp@{
                FileInputStream(file).use { fis ->
                    this@Mp.reset()
                    this@Mp.setDataSource(fis.fd)
                    this@Mp.prepare()
                }
                // This runs only if the load succeeded, because an exception from prepare leaves
                // the apply block before this line.
                this@Mp.setOnPreparedListener(MediaPreparedListener(this@CustomAdMediaView, 1))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
