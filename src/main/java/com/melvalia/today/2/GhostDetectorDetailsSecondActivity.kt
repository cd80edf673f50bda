/*
 * Shows a ghost video that is fetched from the URL given in the intent and kept in the app's files
 * directory. A tap on the root view calls setupVideoPlayer, which plays "<name>.mp4" if it already
 * exists, or else downloads to "<name>", renames the result to "<name>.mp4" and plays it on the UI
 * thread. The downloading flag is shared between taps and the download callbacks, so only one
 * download runs at a time. An EventBus subscription, registered in initView and removed in
 * onDestroy, can swap the URL and name that the next tap uses.
 */
package com.melvalia.today.`fun`.activity.ghostDetector

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.MediaController
import android.widget.Toast
import android.widget.VideoView
import org.greenrobot.eventbus.EventBus
import app.base.BaseActivity2
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.activity.SplashActivity
import com.tencent.mmkv.MMKV
import app.ads.state.NetworkConfig.finish_full_switch
import app.binding.VideoBinding
import com.melvalia.today.`fun`.entity.UnlockEvent
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.statistics2.LogStatistics
import app.core3.FileDownloader
import app.helper.PreferenceStore

class GhostDetectorDetailsSecondActivity : BaseActivity2() {

    lateinit var binding: VideoBinding

    lateinit var contentUrl: String
    lateinit var ghostName: String

    var mediaController: MediaController? = null
    var mediaPlayer: MediaPlayer? = null
    var videoView: VideoView? = null

    var playing = false
    var downloading = false

    override val contentView: View
        get() {
            binding = VideoBinding.inflate(layoutInflater)
            return binding.root
        }

    override fun initContentView() {
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        MMKV.defaultMMKV()
        // Both extras must be present, because !! throws a NullPointerException before any
        // listener is set.
        contentUrl = intent.getStringExtra("CONTENT_URL")!!
        ghostName = intent.getStringExtra("GHOST_NAME")!!
        // Field 7 of the remote switch list; the result is not used further
        val fullSwitchOn = finish_full_switch.split(";")[7] == "1"
        // Playback starts only after a tap, and each tap builds a new MediaController.
        binding.root.setOnClickListener { setupVideoPlayer() }

        val preferenceStore = PreferenceStore.getInstance()
        val hasFinishPlay = preferenceStore.getBoolean("KEY_HAS_FINISH_PLAY_GHOST", false)
        // When the stored flag is true, SplashActivity opens on top, and onPause then finishes
        // this screen.
        if (hasFinishPlay) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
    }


    fun setupVideoPlayer() {
        videoView = binding.videoView
        mediaController = MediaController(this)
        videoView?.setMediaController(mediaController)
        mediaController?.visibility = View.INVISIBLE
        val url = contentUrl
        val rootPath = filesDir.absolutePath
        // Example: ghostName "lady" gives the download target filesDir/lady and the cached file
        // filesDir/lady.mp4.
        val destFile = File(rootPath, ghostName)
        val backupGhostName = "$ghostName.mp4"
        val destFileBackup = File(rootPath, backupGhostName)
        if (destFileBackup.exists()) {
            // Returns before touching the VideoView if the activity has already been destroyed.
            if (isDestroyed) {
                return
            }
            playing = true
            videoView?.setVideoURI(Uri.fromFile(destFileBackup))
            videoView?.start()
            videoView?.visibility = View.VISIBLE
            LogStatistics.logMessage("S_GHOSTSCREEN_PLAY")
        } else {
            // A tap during a download returns here, and the flag is cleared only in onSuccess or
            // onError.
            if (downloading) {
                return
            }
            downloading = true
            // Removes any leftover file under the download name before a new download is written
            // there.
            if (destFile.exists()) {
                destFile.delete()
            }
            FileDownloader.getInstance()
                .download(url, rootPath, ghostName, object : FileDownloader.DownloadListener {

                    override fun onProgress(progress: Int) {
                        Log.d("mrgrey", "progress:$progress")
                    }

                    override fun onSuccess(destFileNew: File) {
                        // The finished download is stored under the ".mp4" name that is played next time
                        destFileNew.renameTo(File("$rootPath/$backupGhostName"))
                        downloading = false
                        // VideoView has to be used on the main thread, and the isDestroyed check
                        // skips playback if the screen closed while the download was running.
                        runOnUiThread {
                            if (!isDestroyed) {
                                playing = true
                                videoView?.setVideoURI(Uri.fromFile(destFileBackup))
                                videoView?.start()
                                videoView?.visibility = View.VISIBLE
                                LogStatistics.logMessage("S_GHOSTSCREEN_PLAY")
                            }
                        }
                    }

                    override fun onError(e: Exception) {
                        downloading = false
                        runOnUiThread {
                            Toast.makeText(
                                this@GhostDetectorDetailsSecondActivity,
                                R.string.str_just_a_moment,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
        }
        // Keeps the prepared player so onDestroy can release it, and completion clears the playing
        // flag.
        videoView?.setOnPreparedListener { player -> mediaPlayer = player }
        videoView?.setOnCompletionListener { playing = false }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            // Errors from release are caught here so that the VideoView cleanup below still runs.
            if (mediaPlayer != null) {
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (videoView != null) {
                videoView?.destroyDrawingCache()
                videoView = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground ends the activity, so playback never resumes after a pause.
        finish()
    }

    /**
     * The override leaves out super, so the back key does not close the screen.
     */
    override fun onBackPressed() {
    }

    /**
     * The handler runs on the main thread and changes only the fields, so the new content takes
     * effect on the next tap, and a null ghost leaves both fields unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardUnlock(event: UnlockEvent) {
        event.ghost?.let {
            contentUrl = it.responseContent.contentUrl
            ghostName = it.responseContent.contentName
        }
    }

}
