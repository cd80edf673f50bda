/*
 * Assigns the user to plan 0 or 1 by a weighted random choice over the weights in
 * NetworkConfig.guide_plan, then stores and logs the result so later calls return it directly.
 */
package app.core3

import app.helper.PreferenceStore
import app.ads.state.NetworkConfig
import app.statistics2.LogStatistics
import java.util.Random
import text.util.StringSplitter

/**
 * AB 测试类
 *
 */
object ABTestPlanner {
    // 按配置的权重随机选择方案，结果会被保存
    @JvmStatic
    fun selectPlan(): Int {
        val value = PreferenceStore.getInstance()
            .getInt("KEY_PLAN_25", -1)
        // Only 0 and 1 are ever stored; every other outcome, including fewer than two weights,
        // returns 0 unsaved, so the next call draws again.
        if (value != -1) {
            return value
        }
        val plans = StringSplitter.split(NetworkConfig.guide_plan, arrayOf(","))
        var rand = 0
        if (plans.size >= 2) {
            try {
                var total = 0
                for (plan in plans) {
                    total += plan.toInt()
                }
                // Weights "30,70" give total 100 and rand in 1..100; rand 45 drops to 15 after
                // plan 0 and to -55 after plan 1, selecting plan 1. Zero weights are skipped.
                rand = Random().nextInt(total) + 1
                for (i in plans.indices) {
                    val num = plans[i].toInt()
                    if (num == 0) {
                        continue
                    }
                    rand -= num
                    if (rand <= 0) {
                        when (i) {
                            0 -> {
                                PreferenceStore.getInstance().putInt("KEY_PLAN_25", 0)
                                rand = 0
                                LogStatistics.logMessage("AB_0")
                            }

                            1 -> {
                                PreferenceStore.getInstance().putInt("KEY_PLAN_25", 1)
                                rand = 1
                                LogStatistics.logMessage("AB_1")
                            }

                            else -> {
                                rand = 0
                            }
                        }
                        break
                    }
                }
            } catch (e: Exception) {
                // A non-numeric weight, or a total of 0 that makes nextInt throw, ends in plan 0.
                rand = 0
            }
        }
        return rand
    }
}
