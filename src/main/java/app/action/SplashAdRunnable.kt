/*
 * When the splash screen runs this task, it picks one of three paths: open the guide screen
 * without ads, schedule a delayed task, or load and show an open-app ad. The needShowAd flag comes
 * from the caller and is passed on to the show callback. Because it is a shared reference, any
 * change made there is seen by everyone else who holds it.
 */
package app.action

import android.content.Intent
import androidx.camera.core.o00O000o_2
import androidx.camera.core.o00O00O_2
import app.core3.AdShowUtils
import app.core3.AdSwitch
import app.core3.AppOpenAdHolder
import app.core3.SplashAdHelper
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.activity.SplashActivity
import com.melvalia.today.`fun`.activity.guide.GuidePageActivity
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

class SplashAdRunnable(
    val activity: SplashActivity,
    val needShowAd: Ref.BooleanRef
) : Runnable {
    override fun run() {
        if (AdSwitch.switchValue() == 0 ||
            App.isAnyEffectEnabled()) {

            // Errors while setting up AutoSize are only printed, so the app still moves on to the
            // guide screen.
            try {
                AutoSize.checkAndInit(App.instance)
                AutoSizeConfig.getInstance().setExcludeFontScale(true)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            val intent = Intent(activity, GuidePageActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        } else if (AdShowUtils.getConfigNumber() == 1) {
            App.postDelayedUnique(
                o00O00O_2(activity, 2),
                SplashAdHelper.getTimeoutMillis(0)
            )
        } else {
            // A new holder is stored on the activity before it is bound and shown, because later
            // steps read it back from there.
            activity.openAdMeta = AppOpenAdHolder()
            activity.openAdMeta.bindLayout(activity.binding.spinnerLayout, SplashAdBindCallback(activity))
            activity.handler2.postDelayed(LoadTask(activity, 0), SplashAdHelper.getTimeoutMillis(0))
            val showCallback = o00O000o_2(activity, needShowAd, 2)
            val errorListener = SplashAdErrorHandler(activity)
            AdShowUtils.showAdWithCallbacks(activity, activity.openAdMeta, showCallback, errorListener)
        }
    }
}
