/*
 * Handles a tapped item on the broken-screen activity: it first asks AdDisplayLimiter whether an
 * ad may show, then loads per-URL and per-category Boolean flags from the activity's MMKV store
 * into the activity's isProUser and isAdRequested fields. When every condition passes, it opens an
 * ADsDialog carrying the item's unlock type 1, 2 or 3. Otherwise it logs S_SCREEN_PLAY and opens
 * the content directly.
 */
package com.melvalia.today.`fun`.activity

import app.ads.limit.AdDisplayLimiter
import app.ads.state.NetworkConfig
import app.statistics2.LogStatistics
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.dialog.ADsDialog
import com.melvalia.today.`fun`.repository.beans.ResponseContent

class BrokenScreenResponseHandler(val activity: BrokenScreenActivity) : Function2<ResponseContent, Int, Unit> {

    override fun invoke(responseContent: ResponseContent, flag: Int) {
        // canAdLoaded is read before tryShowAd runs, so a false value here still blocks all three
        // dialog branches, whatever tryShowAd does.
        val canAdLoaded = AdDisplayLimiter.canShowAd(activity, activity.rewardPage)
        if (!canAdLoaded)
            AdDisplayLimiter.tryShowAd(activity, activity.rewardPage)

        // Both flags are reset on each call so an earlier item's values never carry over; a stored
        // value replaces the reset only when its key exists.
        activity.isProUser = false
        if (BrokenScreenActivity.getMmkv(activity).containsKey(responseContent.contentUrl))
            activity.isProUser = BrokenScreenActivity.getMmkv(activity).decodeBool(responseContent.contentUrl)

        activity.isAdRequested = false

        // The category-wide flag is read only when the remote model string is exactly "1". Its key
        // is categoryName followed by IS_UNLOCK_ALL, so category "Cracks" reads
        // "CracksIS_UNLOCK_ALL".
        if (NetworkConfig.rewarded_ad_unlock_model == "1") {
            if (BrokenScreenActivity.getMmkv(activity).containsKey(responseContent.categoryName + "IS_UNLOCK_ALL"))
                activity.isAdRequested = BrokenScreenActivity.getMmkv(activity).decodeBool(responseContent.categoryName + "IS_UNLOCK_ALL")
        }

        // The three branches share one gate and differ only in the number 1, 2 or 3 passed to
        // ADsDialog. They also pass the same IS_UNLOCK_ALL key read above. Any other unlockType,
        // or any failed condition, falls through to the direct-open path.
        if (responseContent.unlockType.equals("1") && canAdLoaded && !activity.isProUser && !activity.isAdRequested && !App.isAdFree() && !BrokenScreenActivity.isBrokenEnabled(activity) && !App.isInForeground()) {
            ADsDialog.start(activity, activity, "BrokenScreenDetailsActivity",
                responseContent.contentUrl, null, null, null,
                null, 1, responseContent.categoryName + "IS_UNLOCK_ALL", null, "S_BROKEN_SCREEN")
        } else if (responseContent.unlockType.equals("2") && canAdLoaded && !activity.isProUser && !activity.isAdRequested && !App.isAdFree() && !BrokenScreenActivity.isBrokenEnabled(activity) && !App.isInForeground()) {
            ADsDialog.start(activity, activity, "BrokenScreenDetailsActivity",
                responseContent.contentUrl, null, null, null,
                null, 2, responseContent.categoryName + "IS_UNLOCK_ALL", null, "S_BROKEN_SCREEN")
        } else if (responseContent.unlockType.equals("3") && canAdLoaded && !activity.isProUser && !activity.isAdRequested && !App.isAdFree() && !BrokenScreenActivity.isBrokenEnabled(activity) && !App.isInForeground()) {
            ADsDialog.start(activity, activity, "BrokenScreenDetailsActivity",
                responseContent.contentUrl, null, null, null,
                null, 3, responseContent.categoryName + "IS_UNLOCK_ALL", null, "S_BROKEN_SCREEN")
        } else {
            LogStatistics.logMessage("S_SCREEN_PLAY")
            activity.openContent(responseContent.contentUrl)
        }
    }
}
