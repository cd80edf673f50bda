/*
 * Shows a festival promotion as a centred, dialog-sized activity. It reads a ResponseFestival from
 * the launching intent and sizes the frame from the screen width and that festival's dialog style.
 * It fills the container with an image, GIF or Lottie animation taken from
 * FestivalManager.getCurrentFestival(), which is a separate object from the intent's festival and
 * is not compared with it. Finally it updates a per-festival shown count that FestivalManager
 * stores.
 */
package com.github.dranorix.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.ads.listeners.FestivalClickListener
import app.core2.FestivalManager
import app.database.ActivityClickListener
import app.festival.AppEnvironment
import app.statistics2.LogStatistics
import app.strings.StringLookup
import app.subscribe.listeners.CompositeClickListener
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.melvalia.today.`fun`.App
import com.github.dranorix.beans.ResponseFestival
import com.melvalia.today.`fun`.R

class FestivalDialogActivity : AppCompatActivity() {
    var festival: ResponseFestival? = null
    var frameLayout: FrameLayout? = null

    var container: ViewGroup? = null

    var btnClose: View? = null

    /**
     * Calling overridePendingTransition(0, 0) after super.finish() removes the exit animation, so
     * the dialog disappears at once.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_festival_dialog)
        festival =
            intent.getSerializableExtra(StringLookup.lookup(-63434178454656L)) as ResponseFestival?
        if (festival == null) {
            finish()
            return
        }
        frameLayout = this.findViewById<FrameLayout?>(R.id.frame)
        val displayMetrics = resources.displayMetrics
        // A 20dp margin, converted to pixels, is subtracted from each side of the screen width.
        val padding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, displayMetrics)
        val layoutParams = frameLayout?.getLayoutParams()
        var width = displayMetrics.widthPixels - 2 * padding
        // Style 1 makes the height 0.75 × width. Any other style makes it 16/9 × width. Example: a
        // 1080px-wide screen at density 3 gives a padding of 60 and a width of 960, so the height
        // is 720 for style 1 and about 1706 otherwise.
        var height = (if (festival!!.festivalDialogStyle == 1) 0.75f else 16f / 9f) * width
        // layoutParams!! throws if the frame view is missing from the layout or has no params yet.
        layoutParams!!.width = width.toInt()
        layoutParams.height = height.toInt()
        frameLayout!!.setLayoutParams(layoutParams)
        container = findViewById<ViewGroup?>(R.id.festival_container)
        btnClose = findViewById<View?>(R.id.btnClose)
        // The close button is optional in the layout and gets a listener only when it is found.
        if (btnClose != null) btnClose!!.setOnClickListener(
            ActivityClickListener(this, 1)
        )
        val group = container!!
        val current = FestivalManager.getCurrentFestival()
        if (current != null) {
            // The container is cleared before inflating with attachToRoot true, so it holds only
            // this content. inflate then returns the container itself, which is searched for the
            // two views.
            group.removeAllViews()
            val contentView = LayoutInflater.from(this).inflate(R.layout.festival_dialog_content, group, true)
            val imageView = contentView.findViewById<ImageView>(R.id.festival_dialog_image)
            val lottieView = contentView.findViewById<LottieAnimationView>(R.id.festival_dialog_lottie)
            group.visibility = View.VISIBLE
            group.setOnClickListener(null)
            imageView.setOnClickListener(FestivalClickListener(this, current))
            lottieView.setOnClickListener(CompositeClickListener(this, current, 1))
            // A picture path ending in either of the two looked-up suffixes goes to the Lottie
            // branch. Any other path is loaded into the ImageView by Glide, which decodes it as a
            // GIF when it ends in a third suffix.
            if (!current.festivalDialogPic.endsWith(StringLookup.lookup(-58864333251712L))
                && !current.festivalDialogPic.endsWith(StringLookup.lookup(-58842858415232L))
            ) {
                imageView.visibility = View.VISIBLE
                lottieView.visibility = View.GONE
                if (current.festivalDialogPic.endsWith(StringLookup.lookup(-58954527564928L))) {
                    Glide.with(this).asGif()
                        .load(current.festivalDialogPic).into(imageView)
                } else {
                    Glide.with(this).load(current.festivalDialogPic)
                        .into(imageView)
                }
            } else {
                // If loadAnimation throws, the error is only printed and the Lottie view stays
                // visible with no content.
                try {
                    imageView.visibility = View.GONE
                    lottieView.visibility = View.VISIBLE
                    FestivalManager.loadAnimation(this, lottieView, current.festivalDialogPic)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The window fills the width, wraps its height and is centred. Together with
        // setFinishOnTouchOutside(false), taps outside the dialog do not close it.
        val windowAttributes = window.getAttributes()
        windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT
        windowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowAttributes.gravity = Gravity.CENTER
        window.setAttributes(windowAttributes)
        setFinishOnTouchOutside(false)
        val map = FestivalManager.getDialogShownCounts()
        // A festival with no stored count is treated as DEFAULT_FLAG. Only at that value does the
        // first-display work run: createPlatformHandle and the log event. Example: no entry gives
        // 0, which logs and then stores 1; the next display reads 1, skips the log and stores 2.
        var value = map.get(festival!!.festivalId)
        if (value == null) value = DEFAULT_FLAG
        if (value == DEFAULT_FLAG) {
            AppEnvironment.getInstance().createPlatformHandle()
            LogStatistics.logMessage(StringLookup.lookup(-62970321986688L))
        }
        value = value + 1
        StringLookup.lookup(-63030451528832L)
        map.put(festival!!.festivalId, value)
        FestivalManager.saveCounts(map)
    }

    override fun onResume() {
        super.onResume()
        // Whenever App.isForeground() is true on resume, the dialog closes itself.
        if (App.isForeground()) {
            this.finish()
        }
    }


    companion object {
        /**
         * Shown-count value meaning the festival has not been displayed yet.
         */
        private const val DEFAULT_FLAG = 0

        init {
            StringLookup.lookup(-62897307542656L)
        }
    }
}
