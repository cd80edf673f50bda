/*
 * Shows a camera preview under a looping radar animation and plays a video over it when a volume
 * key is pressed. The video comes from a local copy named after ghostName, downloaded first from
 * contentUrl if it is missing. Both values are read from intent extras and can later be replaced
 * by an UnlockEvent from EventBus. The flags videoShowing and downloading are shared by key
 * handling, playback, lifecycle callbacks and the download listener. Back closes a showing video
 * first, and otherwise runs the finish-ad flow before leaving; the EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.melvalia.today.`fun`.activity.ghostDetector

import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import app.action.ClickHandler
import app.ads.limit.AdDisplayLimiter
import app.ads.state.NetworkConfig
import app.base.BaseAppCompatActivity
import app.binding.CameraPreviewBinding
import app.core.DetailsDismissAction
import app.core.DetailsPreparedListener
import app.core.FullAdRunnable
import app.core.GhostPickClickListener
import app.core.GhostVideoCompletionListener
import app.core.VideoPlaybackRunnable
import app.core3.FileDownloader
import app.core3.StatusBarUtils
import org.greenrobot.eventbus.EventBus
import app.ghost.ui.CameraPermissionListener
import app.ghost.ui.GhostDetailsAdListener
import app.statistics2.LogStatistics
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.adplatform.full.BaseFullUtils
import com.melvalia.today.`fun`.statistics.utils.UserManager
import com.melvalia.today.`fun`.ui.dialog.FullAdLoadingDialog
import com.tencent.mmkv.MMKV
import ad.quota.AdQuotaManager
import com.melvalia.today.`fun`.entity.UnlockEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class GhostDetectorDetailsActivity : BaseAppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var mPreview: Preview
    lateinit var camera: Camera
    lateinit var binding: CameraPreviewBinding
    var videoView: VideoView? = null
    var mediaController: MediaController? = null
    var mediaPlayer: MediaPlayer? = null
    lateinit var ghostName: String
    lateinit var adPage: String
    lateinit var contentUrl: String
    var fullAdUtils: BaseFullUtils? = null
    var fullAdShown = false
    /**
     * Selects the back camera when true and the front camera when false, each time bindCamera
     * runs.
     */
    var isBack = true
    var loadingDialog: FullAdLoadingDialog? = null
    var videoShowing = false
    var downloading = false

    override fun createContentView(): View? {
        binding = CameraPreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Returns 0 as the layout id, because the view is built from the binding in createContentView.
     */
    override fun getLayoutResId(): Int = DEFAULT_VALUE

    override fun initView() {
        EventBus.getDefault().register(this)
        MMKV.defaultMMKV()
        val params = binding.space.layoutParams
        params.height = StatusBarUtils.getStatusBarHeight(this@GhostDetectorDetailsActivity)
        binding.space.layoutParams = params
        // Both extras are required, and the !! throws if either one is absent.
        contentUrl = intent.getStringExtra("CONTENT_URL")!!
        ghostName = intent.getStringExtra("GHOST_NAME")!!
        binding.imageView.setOnClickListener(GhostPickClickListener(this, 0))
        binding.secondImageView.setOnClickListener(ClickHandler(this, 1))
        binding.previewView.addOnAttachStateChangeListener(CameraPermissionListener(this))
        binding.lottieView.apply {
            setAnimation("radar/radar.json")
            imageAssetsFolder = "radar/images"
            // A repeat count of -1 makes Lottie loop the radar animation without end.
            repeatCount = -1
            playAnimation()
        }
        videoView = binding.videoView
    }

    fun bindCamera(cameraProvider: ProcessCameraProvider, previewView: PreviewView) {
        val cameraSelector =
            if (isBack) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
        mPreview = Preview.Builder()
            .build()
        // Unbinding first lets a later call, for example after isBack changes, replace the earlier
        // preview instead of adding a second use case.
        cameraProvider.unbindAll()
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, mPreview)
        mPreview.setSurfaceProvider(previewView.surfaceProvider)
    }

    fun showFinishAd() {
        // Pro users and other users are counted under separate ad page keys.
        adPage =
            if (UserManager.getInstance().isProUser()) "finish_full_b_mix"
            else "finish_full_n_mix"
        // When the limiter refuses, tryShowAd is still called for the same page, but showAd keeps
        // the refusal.
        var showAd = AdDisplayLimiter.canShowAd(this@GhostDetectorDetailsActivity, adPage)
        if (!showAd) {
            AdDisplayLimiter.tryShowAd(this@GhostDetectorDetailsActivity, adPage)
        }
        // The eighth entry of the remote switch list gates the finish ad
        val array = NetworkConfig.finish_full_switch.split(";")
        // The switch can only narrow the limiter's answer, and only if the list has at least nine
        // entries. For example, "1;1;1;1;1;1;1;0;1" splits into nine entries, index 7 is "0", and
        // showAd becomes false.
        if (array.size > 8) {
            showAd = showAd and (array[7] == "1")
        }
        // The ad runs only if the limiter allows it, the app is not ad-free and not in debug mode;
        // in every other case the activity finishes at once.
        if (showAd && !App.isAdFree() && !App.isDebugMode()) {
            loadingDialog = FullAdLoadingDialog.Builder(this).run {
                closeCallback = DetailsDismissAction(this@GhostDetectorDetailsActivity)
                create()
            }
            loadingDialog?.show()
            val myAdPage = adPage
            // Any earlier full-ad helper is destroyed before the new ad request starts, and
            // fullAdShown is set beforehand.
            fullAdUtils?.onDestroy()
            fullAdUtils = null
            fullAdShown = true
            AdQuotaManager(this, myAdPage).run {
                listener = GhostDetailsAdListener(this@GhostDetectorDetailsActivity)
                showAd()
            }
        } else {
            finish()
        }
    }

    fun playVideo() {
        videoView = binding.videoView
        mediaController = MediaController(this)
        videoView?.setMediaController(mediaController)
        mediaController?.visibility = View.INVISIBLE
        val directory = filesDir
        val absolutePath = directory.absolutePath
        val fileName = ghostName
        // The download is saved as filesDir/ghostName and renamed to filesDir/ghostName.mp4 when
        // it succeeds. For example, ghostName "lady" downloads to "lady" and plays from
        // "lady.mp4", so only a finished download is ever played.
        val cacheFileName = "$ghostName.mp4"
        val originFile = File(absolutePath, fileName)
        val file = File(absolutePath, cacheFileName)
        if (file.exists()) {
            // A download can finish after the activity is gone, so playback is skipped in that
            // case.
            if (isDestroyed) {
                return
            }
            videoShowing = true
            videoView?.setVideoURI(Uri.fromFile(file))
            videoView?.start()
            videoView?.visibility = View.VISIBLE
            LogStatistics.logMessage("S_GHOST_SHOW")
        } else {
            // This blocks a second download while one is running; the listener clears the flag on
            // success and on error.
            if (downloading) {
                return
            }
            downloading = true
            if (originFile.exists()) {
                // A leftover file without the .mp4 name is deleted before downloading again.
                originFile.delete()
            }
            FileDownloader.getInstance().download(contentUrl, absolutePath, fileName, GhostDownloadListener(absolutePath, cacheFileName, this@GhostDetectorDetailsActivity, file))
        }
        // These listeners are set on both paths, so on the download path they are attached before
        // any video URI is set.
        videoView?.setOnPreparedListener(DetailsPreparedListener(this@GhostDetectorDetailsActivity))
        videoView?.setOnCompletionListener(GhostVideoCompletionListener)
    }

    override fun onBackPressed() {
        try {
            if (videoShowing) {
                // The first back press only closes the video. videoView becomes null, so onPause
                // and onResume skip it until playVideo takes it from the binding again.
                videoView?.stopPlayback()
                videoView = null
                binding.videoView.visibility = View.GONE
                videoShowing = false
            } else {
                showFinishAd()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        fullAdUtils?.onDestroy()
        fullAdUtils = null
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            // Releases mediaPlayer, which is null unless it was set somewhere outside this class.
            mediaPlayer?.release()
            mediaPlayer = null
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

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Both volume keys return true even when a video is already showing. This consumes the
            // key, so the volume does not change on this screen.
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (!videoShowing) {
                    LogStatistics.logMessage("S_GHOST_PLAY")
                    try {
                        playVideo()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (!videoShowing) {
                    LogStatistics.logMessage("S_GHOST_PLAY")
                    try {
                        playVideo()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // Marking the view INVISIBLE is the signal onResume looks for before it restarts playback.
        if (videoView != null && videoView?.isPlaying == true) {
            videoView?.pause()
            // The video view stays hidden while paused; onResume shows it again.
            binding.videoView.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only when the video was paused by onPause, not after it was closed with
        // back.
        if (videoView != null && videoShowing && binding.videoView.visibility == View.INVISIBLE) {
            videoView?.start()
            binding.videoView.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on the main thread. The new url and name take effect at the next playVideo, and an
     * event without a ghost changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardUnlock(event: UnlockEvent) {
        event.ghost?.let {
            contentUrl = it.responseContent.contentUrl
            ghostName = it.responseContent.contentName
        }
    }

    /**
     * Receives the result of the download started in playVideo and passes control back to the
     * activity.
     */
    class GhostDownloadListener(
        private val dir: String,
        private val fileName: String,
        private val activity: GhostDetectorDetailsActivity,
        private val file: File
    ) : FileDownloader.DownloadListener {
        override fun onProgress(progress: Int) {
            Log.d("devlog", "progress:$progress")
        }

        override fun onSuccess(result: File) {
            // The target is the same path as `file`, so the runnable posted next gets the renamed
            // .mp4 file.
            result.renameTo(File("$dir/$fileName"))
            activity.downloading = false
            activity.runOnUiThread(VideoPlaybackRunnable(activity, file, 0))
        }

        override fun onError(e: Exception) {
            activity.downloading = false
            // On failure the flag is cleared so a later key press can retry, and FullAdRunnable is
            // posted to the UI thread.
            activity.runOnUiThread(FullAdRunnable(activity, 0))
        }
    }
}
