/*
 * Shows a drink picture loaded with Glide from the "contentUrl" extra and uses the accelerometer
 * to tip it: sideways tilt rotates it and, past a limit, slides it down while a pouring sound
 * plays. Once its top-center point leaves the screen, the picture is hidden, a toast asks for a
 * shake, and a strong shake on both axes raises it back from the bottom on a Timer while an adding
 * sound plays. Three flags share the state: refillNeeded (drink is off screen), isPouring (the
 * rise is running) and pouringStarted (the pour sound is playing). One MediaPlayer serves both
 * sounds, so it must be reset before each new setDataSource. The sensor listener is registered in
 * onResume and removed in onPause.
 */
package com.melvalia.today.`fun`.activity

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.Toast
import app.action.DetailsPageClickListener
import app.base.BaseAppCompatActivity
import app.binding.TextInflatedBinding
import app.binding.ToolbarImageBinding
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlin.math.atan

class DrinkDetailsActivity : BaseAppCompatActivity(), SensorEventListener {
    private lateinit var sensorManager: SensorManager
    private lateinit var binding: ToolbarImageBinding
    private var sensor: Sensor? = null
    private lateinit var displayMetrics: DisplayMetrics
    private var screenHeight = 0f
    private var screenWidth = 0f
    private var density: Float = 0f

    private lateinit var addingSoundFd: AssetFileDescriptor

    private var tiltAngle = .0
    private lateinit var middlePoint: Point
    private var initPositionTimer: Timer? = null

    /**
     * Shared by both sounds; stopPouring or PositionTask resets it to idle, which setDataSource
     * needs before loading the next file.
     */
    private val mediaPlayer: MediaPlayer = MediaPlayer()

    /**
     * True only while the refill rise runs; it keeps the pour sound from starting and lets
     * PositionTask keep moving the image.
     */
    private var isPouring: Boolean = false
    private lateinit var pouringSoundFd: AssetFileDescriptor

    /**
     * Set when the pour sound starts so setDataSource runs once per pour; cleared only by
     * stopPouring.
     */
    private var pouringStarted: Boolean = false

    /**
     * While set, tilt handling is skipped and only a shake restarts the drink.
     */
    private var refillNeeded: Boolean = false

    private val ratingTimesKey = "Rating Times"

    companion object {
        const val zeroValue = 0
    }

    /**
     * Returns 0; the view comes from the binding instead.
     */
    override fun getLayoutResId(): Int {
        return zeroValue
    }

    override fun createContentView(): View? {
        binding = ToolbarImageBinding.inflate(layoutInflater)
        return binding.rootLayout
    }

    override fun initView() {
        binding = ToolbarImageBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        binding.toolbar.setNavigationOnClickListener(DetailsPageClickListener(this, 0))
        val imageUrl = intent.getStringExtra("contentUrl")
        Glide
            .with(this)
            .load(imageUrl)
            .into(binding.imageView)
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        addingSoundFd = assets.openFd("water_adding_sound.wav")
        pouringSoundFd = assets.openFd("pouring_sound.wav")

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        displayMetrics = resources.displayMetrics
        // Float division, so 480 dpi gives 3.0 and 420 dpi gives 2.625.
        density = displayMetrics.densityDpi / 160f
        screenWidth = displayMetrics.widthPixels.toFloat()
        screenHeight = displayMetrics.heightPixels.toFloat()
        // With pivotX set to half the width in startPositionTimer, rotation turns around the
        // top-center point, the same point onSensorChanged tracks as middleY = imageView.y.
        binding.imageView.pivotY = 0f

    }

    private fun startPositionTimer() {
        // Cancelling first means two PositionTasks never move the image at once.
        initPositionTimer?.cancel()
        refillNeeded = false
        binding.imageView.pivotX = (binding.imageView.width / 2).toFloat()
        val startTime = System.currentTimeMillis()
        // With a width of 1080 px and an image 400 px wide, x = 540 - 200 = 340, which centers it;
        // y equal to the screen height puts its top edge at the bottom, out of view.
        binding.imageView.x = (displayMetrics.widthPixels / 2).toFloat() - (binding.imageView.width / 2)
        binding.imageView.y = displayMetrics.heightPixels.toFloat()
        isPouring = true
        mediaPlayer.setDataSource(addingSoundFd.fileDescriptor, addingSoundFd.startOffset, addingSoundFd.length)
        mediaPlayer.prepare()
        mediaPlayer.start()
        // Non-daemon timer firing every 10 ms; each tick hands its work to the UI thread.
        initPositionTimer = Timer("initPosition", false)
        initPositionTimer?.schedule(PositionTask(startTime, this), 0, 10)
    }

    override fun onDestroy() {
        super.onDestroy()
        initPositionTimer?.cancel()
        mediaPlayer.release()
        addingSoundFd.close()
        pouringSoundFd.close()
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this, sensor)
        // reset stops whichever sound plays, but isPouring is left as it is, so a running rise
        // keeps moving.
        stopPouring()
    }

    override fun onResume() {
        super.onResume()
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
        // Posting waits until the view is ready, then stands the image upright again after a
        // pause.
        binding.imageView.post(Runnable {
            if (binding.imageView.rotation != 0f) {
                binding.imageView.rotation = 0f
            }
        })
    }

    // Raises the refilled drink from the bottom of the screen for about five seconds
    class PositionTask(private val startTime: Long,
                       private val activity: DrinkDetailsActivity) : TimerTask() {
        override fun run() {
            activity.runOnUiThread {
                // Ticks that arrive after destroy or after the rise ended do nothing.
                if (activity.isDestroyed || !activity.isPouring) return@runOnUiThread
                // Integer division: 5999 ms gives 5, which is not over 5, so the rise ends once
                // 6000 ms have passed; that final tick still moves the image once more below.
                if ((System.currentTimeMillis() - startTime) / 1000 > 5) {
                    activity.mediaPlayer.reset()
                    activity.isPouring = false
                    activity.initPositionTimer?.cancel()
                }
                // One dp per tick; at density 3.0 and 10 ms ticks that is about 300 px a second.
                activity.binding.imageView.y = activity.binding.imageView.y - 1.0f * activity.density
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A shake needs both x and y readings above 5 m/s²; readings of 6 and -7 pass, 6 and 3 do
        // not.
        if (event != null && refillNeeded && abs(event.values[0]) > 5 && abs(event.values[1]) > 5) {
            binding.imageView.visibility = View.VISIBLE
            startPositionTimer()
            return
        }
        if (event != null && !refillNeeded) {
            // With both readings within 0.1 of zero the device lies flat and nothing moves.
            val xAngleExist = abs(event.values[0]) > 0.1
            val yAngleExist = abs(event.values[1]) > 0.1
            if (xAngleExist || yAngleExist) {
                val middleX = binding.imageView.x + (binding.imageView.width / 2)
                val middleY = binding.imageView.y
                middlePoint = Point(middleX.toInt(), middleY.toInt())
                if (middlePoint.x < 0 || middlePoint.x > screenWidth
                        || middlePoint.y < 0 || middlePoint.y > screenHeight) {
                    // The drink left the screen: hide it and ask for a refill
                    refillNeeded = true
                    val mToast = Toast(applicationContext)
                    mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                    mToast.duration = Toast.LENGTH_LONG
                    val toastBinding = TextInflatedBinding.inflate(layoutInflater)
                    toastBinding.textView.text = "Shake to refill your drink."
                    mToast.view = toastBinding.rootLayout
                    mToast.show()
                    binding.imageView.visibility = View.GONE
                    stopPouring()
                    val weChatKV = MMKV.defaultMMKV()
                    if (!weChatKV.contains(ratingTimesKey)) {
                        weChatKV.encode(ratingTimesKey, 1)
                    }
                    // Checked here for the event that first finds the drink off screen; later
                    // events while refillNeeded is set are checked at the top of onSensorChanged
                    // until startPositionTimer clears it.
                    if (abs(event.values[0]) > 5 && abs(event.values[1]) > 5) {
                        binding.imageView.visibility = View.VISIBLE
                        startPositionTimer()
                    }
                    return
                }
                // The angle in degrees of the line from the origin to the middle point: (540, 540)
                // gives atan(1) = 45°; x = 0 gives 90°, and the point (0, 0) gives NaN, so the
                // comparison below is false.
                tiltAngle = Math.toDegrees(atan(abs(middlePoint.y.toDouble()) / abs(middlePoint.x.toDouble())))
                // An x reading of 5 m/s² gives 45°, and full gravity of about 9.8 gives about 88°.
                val rotateAngle = event.values[0] * 9
                if (abs(rotateAngle) > tiltAngle) {
                    // A 60° tilt drops the image 15 px per event, so steady tipping carries it off
                    // the bottom and triggers the refill branch.
                    binding.imageView.y = binding.imageView.y + abs(rotateAngle / 4)
                    if (!isPouring && !pouringStarted) {
                        pouringStarted = true
                        mediaPlayer.setDataSource(pouringSoundFd.fileDescriptor, pouringSoundFd.startOffset, pouringSoundFd.length)
                        mediaPlayer.prepare()
                        mediaPlayer.start()
                    }
                } else {
                    if (!isPouring && pouringStarted) {
                        stopPouring()
                    }
                }
                // Changes of 1° or less are ignored to avoid resetting the rotation for sensor
                // jitter.
                if (abs(rotateAngle - binding.imageView.rotation) > 1.0f) {
                    binding.imageView.rotation = rotateAngle
                }
            }
        }
    }

    /**
     * Clearing pouringStarted lets the next pour start the sound again.
     */
    private fun stopPouring() {
        pouringStarted = false
        mediaPlayer.reset()
    }
}
