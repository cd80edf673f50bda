/*
 * Plays a ghost video full-screen from app files storage, downloading it first when the .mp4 copy
 * is absent. initView reads the ghost name and source URL from the intent, wires listeners, and
 * either hands the download to FileDownloader with a GhostDownloadCallback or starts playback at
 * once. updateVolume sets the volume of mediaPlayer from the music stream volume unless the
 * IS_MUTE_GHOST preference is set, and onPause and onResume pause and restart the video. initView
 * must run before onResume, because onResume reads the lateinit mAudioManager.
 */
package com.melvalia.today.`fun`.dialog

import com.melvalia.today.`fun`.R
import app.common.DismissClickListener

import app.ads.support.ActionClickListener

import app.ui.ApplyGhostClickListener
import app.ui.GhostDialogPreparedListener

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.melvalia.today.`fun`.view.MyVideoView

import java.io.File

import app.base.BaseAppCompatActivity

import app.core3.FileDownloader
import app.helper.PreferenceStore
import app.core3.StatusBarUtils

import app.binding.ApplyGhostBinding
import app.binding.TextInflatedBinding

import app.dialogs.GhostDownloadCallback

class ApplyGhostDialog : BaseAppCompatActivity() {

    lateinit var binding: ApplyGhostBinding

    /**
     * Set true only when initView finds the cached .mp4 and starts it directly.
     */
    var videoStarted = false

    var videoView: MyVideoView? = null

    /**
     * updateVolume's safe calls do nothing while this is null.
     */
    var mediaPlayer: MediaPlayer? = null

    lateinit var mAudioManager: AudioManager

    lateinit var ghostName: String

    lateinit var contentUrl: String

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createContentView(): View {
        binding = ApplyGhostBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        PreferenceStore.getInstance().putBoolean(
            "KEY_HAS_FINISH_PLAY_GHOST", false
        )

        videoView = binding.videoView
        mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        // Both extras are required, because a missing one makes !! throw NullPointerException.
        contentUrl = intent.getStringExtra("CONTENT_URL")!!
        ghostName = intent.getStringExtra("GHOST_NAME")!!

        val bottomLayoutParams = binding.tmpLayout.layoutParams
        // Sizes the spacer view to the status bar height.
        bottomLayoutParams.height = StatusBarUtils.getStatusBarHeight(this)
        binding.tmpLayout.layoutParams = bottomLayoutParams

        binding.coverImage.setOnClickListener(DismissClickListener(this, 1))

        videoView?.setOnPreparedListener(GhostDialogPreparedListener(this))
        // Starts muted: while this flag is true, updateVolume sets the player volume to 0.
        PreferenceStore.getInstance().putBoolean("IS_MUTE_GHOST", true)

        binding.playIcon.setOnClickListener(ActionClickListener(this, 1))
        binding.durationText.visibility = View.VISIBLE

        val dir = this.filesDir.absolutePath
        val fileName1 = "$ghostName.mp4"
        // tempFile has the name passed to the downloader, and mp4File is the name whose presence
        // lets playback start at once. For example, ghost "a" gives "a" and "a.mp4".
        val tempFile = File(dir, ghostName)
        val mp4File = File(dir, fileName1)
        if (!mp4File.exists()) {
            if (!isDestroyed) {
                // A leftover file with the download name is removed before downloading again.
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                FileDownloader.getInstance()
                    .download(contentUrl, dir, ghostName,
                        GhostDownloadCallback(dir, fileName1, this, mp4File)
                    )
            }
        } else {
            // Cached case: hide the progress views and play the local file.
            binding.loadingBar.visibility = View.INVISIBLE
            binding.durationText.visibility = View.INVISIBLE
            videoView?.setVideoURI(Uri.fromFile(mp4File))
            videoView?.start()
            videoView?.visibility = View.VISIBLE
            videoStarted = true
        }
        binding.titleText.setOnClickListener(ApplyGhostClickListener(this))
    }

    fun updateVolume() {
        try {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Maps the stream volume to a player volume by dividing by 10. Volume 5 gives 0.5,
            // while volume 15 gives 1.5, which is capped to 0.7 rather than 1.
            var sysVolume = 1.0f * audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / 10

            if (sysVolume > 1) {
                sysVolume = 0.7f
            }

            if (!PreferenceStore.getInstance()
                    .getBoolean("IS_MUTE_GHOST", false)
            ) {
                mediaPlayer?.setVolume(sysVolume, sysVolume)
            } else {
                mediaPlayer?.setVolume(0f, 0f)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // The safe call makes a null videoView compare unequal to true, so nothing happens.
            if (videoView?.isPlaying == true) {
                videoView?.pause()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows a centered custom toast when the music stream is silent.
        if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            val toast = Toast(applicationContext)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            val toastView = TextInflatedBinding.inflate(layoutInflater)
            toastView.textView.text = resources.getString(R.string.turn_up_volume)
            toast.view = toastView.rootLayout
            toast.show()
        }
        try {
            // Restarts only when the view exists and reports that it is not playing; a null view
            // skips this.
            if (videoView?.isPlaying == false) {
                videoView?.start()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
