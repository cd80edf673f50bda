/*
 * Responds to ViewPager page selection in ActualSoundActivity, and the scroll callbacks do
 * nothing. On selection it resets the seek bar and shows the sound's name. When the app language
 * is "es", it uses the Spanish name parsed from JSON instead. It then cancels a running sleep
 * timer, records the position, resets the media player and cancels animations on the neighbouring
 * pages. Finally it clears isPlaying and isSourceLoaded and either loads the sound's URL or shows
 * the unlock dialog, depending on isSoundUnlocked.
 */
package app.ads.listeners

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.activity.ActualSoundActivity
import com.melvalia.today.`fun`.model.NameMutilan
import com.google.gson.Gson

class SoundPageListener(val activity: ActualSoundActivity) :
    ViewPager.OnPageChangeListener {
    /**
     * 页面滑动的时候会调用
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * 点中某个页面调用
     */
    override fun onPageSelected(position: Int) {
        activity.mBinding.seekBar.progress = 0
        activity.mBinding.secondTextView.text = activity.soundsList[position].contentName
        // Any exception from parsing or lookup is printed, and the plain contentName set above
        // stays shown.
        try {
            if (App.getLanguage() == "es") {
                val name_mutilan = activity.soundsList[position].getName_mutilan()
                if (name_mutilan != null) {
                    val nameMutilan: NameMutilan? = Gson().fromJson<NameMutilan>(name_mutilan, NameMutilan::class.java)
                    if (nameMutilan != null) {
                        val esStr = nameMutilan!!.getEs()
                        if (esStr != null) {
                            val es = esStr!!.getName()
                            if (es != null) {
                                activity.mBinding.secondTextView.text = es
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // timerJob 是 lateinit，未初始化时跳过
        val timerJob = try {
            activity.sleepTimerJob
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (timerJob != null) {
            timerJob.cancel(null)
            activity.mBinding.textView.visibility = View.INVISIBLE
        }
        activity.position = position
        //做换页资源的释放 判断当前页的音频播放正常与否
        activity.mediaPlayer.reset()
        //让前一页和后一页复位
        val suqian =
            activity.mBinding.viewPager.findViewWithTag<ImageView?>(activity.mBinding.viewPager.currentItem - 1) //前一个
        val houyi =
            activity.mBinding.viewPager.findViewWithTag<ImageView?>(activity.mBinding.viewPager.currentItem + 1) //后一个
        if (suqian != null) {
            if (suqian.animation != null) {
                suqian.animation.cancel()
            }
        }
        if (houyi != null) {
            if (houyi.animation != null) {
                houyi.animation.cancel()
            }
        }
        activity.isPlaying = false
        activity.isSourceLoaded = false
        val borderItem = activity.isSoundUnlocked(position)
        if (borderItem) {
            val url = activity.soundsList[position].getContentUrl()
            activity.loadSound(url)
        } else {
            ActualSoundActivity.showUnlockDialog(activity, position)
        }
    }

    /**
     * 滑动状态改变的时候调用
     */
    override fun onPageScrollStateChanged(position: Int) {
    }
}
