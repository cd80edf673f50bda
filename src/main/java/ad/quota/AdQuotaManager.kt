/*
 * Decides which ads a page may show and in what order, and keeps a daily display count for each
 * page. showAd reads the page's AdMessage from a Base64 JSON preference and stops once dayCount
 * reaches dayMaxTimes. It then orders eligible ads by weighted random draws, first among platform
 * groups and then within each group, and appends name -2 entries last. The resulting selectedAds
 * and this instance go to AdDispatcher.loadAd. Counts live in another Base64 JSON preference keyed
 * by page, and resetIfNewDay replaces them when the stored day start is older than today's
 * midnight.
 */
package ad.quota

import android.app.Activity
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray
import android.util.SparseIntArray
import androidx.annotation.LayoutRes
import app.ads.limit.AdListener2
import app.cache.MessageCache
import app.prefs.AppPreferences
import app.state.AppController
import app.strings2.StringDecoder
import com.melvalia.today.`fun`.adplatform.beans.AdMessage
import com.melvalia.today.`fun`.statistics.constant.PlatformName
import com.melvalia.today.`fun`.statistics.repository.beans.LogStatus
import com.google.gson.Gson
import java.util.Calendar
import java.util.Random
import kotlin.jvm.JvmStatic

class AdQuotaManager(
    val activity: Activity,
    val page: String
) {
    /**
     * Ordered result of showAd's draws, filled before this manager is passed to
     * AdDispatcher.loadAd.
     */
    val selectedAds: ArrayList<LogStatus?> = ArrayList()
    var position = 0
    @LayoutRes
    var flag: Int = 0
    @LayoutRes
    var type: Int = 0
    @LayoutRes
    var layoutId: Int = 0
    var token: String? = null
    /**
     * Set only by showAd from the stored config, which checks isInitialized because reading it
     * while unset throws.
     */
    lateinit var message: AdMessage
    var listener: AdListener2? = null

    // 调试日志：内容不输出，只取得日志对象
    private fun log(text: String) {
        AppController.instance.logger
    }

    /**
     * Orders one group by weight. It draws a number below the sum of typePercent, subtracts each
     * weight in turn until the remainder goes negative, adds that entry first, and then appends
     * the rest in their current order. Example: weights 30 and 70 with a draw of 45 give 15 and
     * then -55, so the second entry comes first. A null entry throws here.
     */
    fun distributeAds(
        toShowList: MutableList<LogStatus?>,
        ads: MutableList<LogStatus?>
    ) {
        var sum: Int = 0
        for (status in ads) {
            sum += status!!.typePercent
        }
        // No entry of this group is added when the weights sum to zero, and returning also keeps 0
        // away from nextInt, which needs a positive bound.
        if (sum == 0)  {
            log(StringDecoder.decode(-237046308011312709L))
            return
        }

        var random = Random().nextInt(sum)
        log(StringDecoder.decode(-237046338076083781L) + random)
        log(StringDecoder.decode(-237046368140854853L))

        var showAd: LogStatus? = null

        for (status in ads) {
            showAd = status
            random -= status!!.typePercent
            if (random < 0) {
                break
            }
        }

        toShowList.add(showAd)
        // remove drops the chosen entry so addAll below does not append it a second time.
        ads.remove(showAd)
        log(StringDecoder.decode(-237046385320724037L) + showAd)

        toShowList.addAll(ads)

    }

    /**
     * Resets first so a stale day's map is discarded, then Base64-decodes and parses the JSON; an
     * empty preference or a missing page yields 0.
     */
    val dayCount: Int // 当日广告展示次数
        get() {
            resetIfNewDay()
            if (TextUtils.isEmpty(AppPreferences.instance.secondString)) {
                return 0
            }
            val gson = Gson()
            val strBase64 = AppPreferences.instance.secondString!!

            val strRaw = String(Base64.decode(strBase64, Base64.NO_WRAP), Charsets.UTF_8)
            val map = gson.fromJson<Map<String, Int>>(strRaw, StatusCountType().type)
            return map[page] ?: 0
        }

    /**
     * The count comes from dayCount, which already resets, so this second reset only acts if
     * midnight passes between the two calls.
     */
    fun incrementDayCount() {
        val count = dayCount + 1
        resetIfNewDay()

        val strRaw = AppPreferences.instance.secondString
        // Other pages are kept: stored {home:2, feed:1} with page home becomes {home:3, feed:1}.
        val map: MutableMap<String, Int> =
            if (TextUtils.isEmpty(strRaw)) HashMap() else Gson().fromJson<MutableMap<String, Int>>(
                String(Base64.decode(strRaw!!, Base64.NO_WRAP), Charsets.UTF_8),
                CountMapType().type
            )

        map[page] = count
        // Written as Base64 of UTF-8 JSON without line wraps, the same form dayCount decodes.
        AppPreferences.instance.secondString =
            Base64.encodeToString(Gson().toJson(map).toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        // 打印当前页面广告计数情况
        log(StringDecoder.decode(-237046922191636037L) + page + StringDecoder.decode(-237046965141308997L) + count)
    }

    /**
     * 展示广告
     */
    fun showAd() {
        // 获取将展示的广告配置
        try {
            // Any decode or parse failure is printed and ignored, which leaves message as it was.
            val strRaw = AppPreferences.instance.firstString
            if (!TextUtils.isEmpty(strRaw)) {
                val gson = Gson()
                val map = gson.fromJson<Map<String, AdMessage>>(
                    String(Base64.decode(strRaw!!, Base64.NO_WRAP), Charsets.UTF_8),
                    AdMessageMapType().type
                )
                val ad = map[page]
                if (ad != null) {
                    log(StringDecoder.decode(-237045397478245957L))
                    message = ad
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Returns when no config for this page has been loaded by this or an earlier call on this
        // instance.
        if (!::message.isInitialized) {
            log(page + StringDecoder.decode(-237045431837984325L))
            return
        }

        // 检查总次数是否满足要求
        if (dayCount >= message.dayMaxTimes) {
            log(page + StringDecoder.decode(-237045483377591877L) + dayCount + StringDecoder.decode(-237045556392035909L))
            return
        }

        // Reached only while today's count is below dayMaxTimes.
        val ads = message.ads

        if (ads.isEmpty()) {
            log(StringDecoder.decode(-237045633701447237L))
        } else {
            // 将广告放入selectedAds列表
            // 过滤掉权重为0的广告
            val toShowList = ArrayList<LogStatus>()
            for (status in ads) {
                // Entries with a zero platform weight or a zero in-group weight never enter any
                // draw.
                if (status.namePercent == 0 || status.typePercent == 0) {
                    continue
                }
                toShowList.add(status)
            }
            if (!toShowList.isEmpty()) {
                // 按平台收集广告，并将各组权重之和放入totalPercentMap中
                val adGroupMap = SparseArray<MutableList<LogStatus?>>()
                val groupNameList = ArrayList<Int>()
                val totalPercentMap = SparseIntArray()
                val customAds = ArrayList<LogStatus?>()

                // 将同一平台的广告放入同一组，name 为 -2 的是托底广告
                for (status in toShowList) {
                    // name is the platform key. groupNameList keeps first-seen order, which fixes
                    // the order in which weights are subtracted below.
                    val name = status.name
                    if (name == -2) {
                        customAds.add(status)
                        continue
                    }
                    var list = adGroupMap[name]
                    if (list == null) {
                        list = mutableListOf()
                        adGroupMap.put(status.name, list)
                    }
                    list.add(status)
                    if (!groupNameList.contains(status.name))
                        groupNameList.add(status.name)
                    // 累加广告组权重
                    val value = totalPercentMap[status.name] + status.namePercent
                    // SparseIntArray returns 0 for an absent key, so each group's total starts at
                    // zero and sums its entries' namePercent.
                    totalPercentMap.put(status.name, value)
                }

                // 根据广告组权重随机选取广告组
                // 根据广告组中选取的广告展示广告
                if (!groupNameList.isEmpty()) {
                    // Each pass removes one group from all three structures and appends its ads,
                    // so the loop yields a full weighted ordering of the groups.
                    while (adGroupMap.size() > 0) {
                        // 如果只有一个组，就不分配权重了
                        if (adGroupMap.size() == 1) {
                            // With one group left, weighting is pointless and index 0 is the only
                            // entry in each structure.
                            val ads1: MutableList<LogStatus?> = adGroupMap.valueAt(0)
                            adGroupMap.removeAt(0)
                            totalPercentMap.removeAt(0)
                            groupNameList.removeAt(0)
                            if (ads1.size == 1) {
                                selectedAds.addAll(ads1)
                            } else {
                                distributeAds(selectedAds, ads1)
                            }
                            break
                        }
                        var totalPercent = 0
                        for (i in 0 until totalPercentMap.size()) {
                            val key = totalPercentMap.keyAt(i)
                            totalPercent += totalPercentMap[key]
                        }
                        // Stops ordering if the remaining totals are not positive; groups not yet
                        // drawn are not added.
                        if (totalPercent <= 0) {
                            log(StringDecoder.decode(-237045852744779333L))
                            break
                        }

                        var random = Random().nextInt(totalPercent)
                        log(StringDecoder.decode(-237045887104517701L) + random)
                        log(StringDecoder.decode(-237045947234059845L))

                        var id = -1
                        // Example: groups [1,3] with totals 60 and 40 and a draw of 75 give 15 and
                        // then -25, so group 3 comes first and group 1 follows.
                        for (i in groupNameList) {
                            random -= totalPercentMap[i]
                            id = i
                            if (random < 0) {
                                break
                            }
                        }

                        // 将选中的广告组放入selectedAds中
                        val ads1: MutableList<LogStatus?> = adGroupMap[id]
                        adGroupMap.remove(id)
                        // Removes the drawn group's total so it no longer counts toward later
                        // draws.
                        totalPercentMap.removeAt(totalPercentMap.indexOfKey(id))
                        groupNameList.remove(id)
                        log(StringDecoder.decode(-237046226406934085L) + PlatformName.getName(id))
                        if (ads1.size == 1) {
                            selectedAds.addAll(ads1)
                        } else {
                            distributeAds(selectedAds, ads1)
                        }
                    }
                }
                // 处理托底广告，对于托底广告，全部展示
                if (!customAds.isEmpty()) {
                    // name -2 entries come after the platform groups, ordered by their own
                    // typePercent draw.
                    if (customAds.size == 1) {
                        selectedAds.addAll(customAds)
                    } else {
                        distributeAds(selectedAds, customAds)
                    }
                }
                log(StringDecoder.decode(-237046265061639749L) + selectedAds)
            }
        }

        // Also reached when ads was empty or every entry was filtered out.
        if (selectedAds.isEmpty()) {
            log(page + StringDecoder.decode(-237045573571905093L))
            return
        }

        // 交给 AdDispatcher 加载广告
        AdDispatcher.Companion.instance.value.loadAd(this)
    }

    companion object {
        /**
         * Local midnight today, in the default time zone, with the smaller fields zeroed.
         */
        fun getTodayStartMillis(): Long {
            val currentTime = Calendar.getInstance()
            currentTime[Calendar.HOUR_OF_DAY] = 0
            currentTime[Calendar.MINUTE] = 0
            currentTime[Calendar.SECOND] = 0
            currentTime[Calendar.MILLISECOND] = 0
            return currentTime.timeInMillis
        }

        @JvmStatic
        fun resetIfNewDay() {
            // longValue holds the day start of the last reset. Yesterday's midnight is below
            // today's, so the counts are replaced and the mark moves to today, while a mark equal
            // to today's midnight changes nothing. A failure while clearing the cache is printed
            // and does not undo the reset.
            if (AppPreferences.instance.longValue < getTodayStartMillis()) {
                // 新的一天，重置计数
                AppPreferences.instance.secondString = StringDecoder.decode(-237063208707622469L)
                AppPreferences.instance.longValue = getTodayStartMillis()
                AppPreferences.instance.fourthString = StringDecoder.decode(-237063213002589765L)

                // 清空消息缓存
                try {
                    MessageCache.clearCache()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
