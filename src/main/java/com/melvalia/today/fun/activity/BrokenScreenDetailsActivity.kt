/*
 * Shows a full-screen image layout edge to edge under a transparent status bar, and passes taps on
 * its root to BrokenDetailsClickListener along with the "contentUrl" extra. During setup it also
 * registers a notification channel and builds a notification whose tap opens BrokenScreenActivity
 * with KEY_ENTER_FROM_NOTIFICATION set. Once shown, the screen consumes the back and volume keys
 * and finishes itself as soon as it is paused.
 */
package com.melvalia.today.`fun`.activity

import com.melvalia.today.`fun`.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.viewbinding.ViewBindings
import com.tencent.mmkv.MMKV
import app.action.BrokenDetailsClickListener
import app.base.BaseActivity2
import app.binding.ImageOverlayBinding
import app.core3.AdShowUtils

class BrokenScreenDetailsActivity : BaseActivity2() {
    lateinit var binding: ImageOverlayBinding
    var pendingIntentFlags: Int = 0
    lateinit var notificationManager: NotificationManager
    lateinit var notificationBuilder: NotificationCompat.Builder
    val channelId = "自定义渠道id2"  // 自定义通道的 ID
    val channelName = "自定义通知2"  // 自定义通道的名称
    val notificationId = 8889  // 通知的 ID
    val ratingTimesLabel = "Rating Times"
    override fun initContentView() {

    }

    override fun initView() {
        val view = layoutInflater.inflate(R.layout.activity_broken_screen_details, null, false)
        // findChildViewById yields null when broken_image is absent, so the exception names the
        // missing resource instead of failing later.
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.broken_image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.broken_image))
        val layout = view as ConstraintLayout
        binding = ImageOverlayBinding(layout, imageView)
        setContentView(layout)
        MMKV.defaultMMKV()
        val contentUrl = intent.getStringExtra("contentUrl")
        val decorView = window.decorView
        // Layout-fullscreen plus layout-stable flags let the content draw beneath the status bar,
        // and the fully transparent colour lets the image show through it.
        val uiOptions: Int = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = uiOptions
        window.statusBarColor = 0x00000000

        // 初始化通知管理器
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // 创建一个通知通道，用于 Android 8.0 及以上的设备
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        // Creating the channel again with the same channelId on a later launch does not add a
        // second channel.
        notificationManager.createNotificationChannel(channel)

        // From Android 12 (S), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added only there; FLAG_UPDATE_CURRENT refreshes the extras of a matching existing
        // intent.
        pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // This local intent hides Activity.intent, which is why contentUrl is read before this
        // point.
        val intent = Intent(this, BrokenScreenActivity::class.java)
        intent.putExtra("KEY_ENTER_FROM_NOTIFICATION", true)
        AdShowUtils.adShowing = true

        // 创建一个带有自定义渠道的通知
        notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_notification)  // 通知的小图标
            .setAutoCancel(true)  // 点击通知后自动消失
            .setContentTitle("Broken Screen Prank")
            .setContentText("Click here to end the prank : )")
            .setContentIntent(PendingIntent.getActivity(this, 1, intent, pendingIntentFlags))


        binding.rootLayout.setOnClickListener(BrokenDetailsClickListener(this, contentUrl))
    }

    override fun onPause() {
        super.onPause()
        // Finishing on pause means that leaving the screen by any route ends it rather than
        // letting it resume later.
        finish()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back, volume-down and volume-up keys, so they neither close
        // the screen nor change the volume; all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) return true
        return super.onKeyDown(keyCode, event);
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
    
}
