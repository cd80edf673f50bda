/*
 * One object serves three unrelated callbacks, and the constructor argument decides which of them
 * may be used. call() needs a MainActivity and asks it for notification permission.
 * onAdRevenuePaid needs a RewardedMax and passes the paid ad to a revenue tracker and a request
 * reporter. call(Object) needs a File and deletes it. Calling a callback whose type does not match
 * the stored target throws ClassCastException.
 */
package app.handlers;

import app.state.AppController;
import app.state.Session;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.melvalia.today.fun.MainActivity;
import com.melvalia.today.fun.adplatform.rewarded.RewardedMax;
import com.melvalia.today.fun.statistics.constant.PlatformName;
import com.melvalia.today.fun.statistics.constant.PlatformType;
import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.github.dranorix.utils.action.MiddleAction1;

import java.io.File;

import app.ads.limit.AdRevenueTracker;
import app.helper.AdClickReporter;
import app.strings2.StringDecoder;

public final class MaxAdRevenueHandler
implements Action0,
MaxAdRevenueListener,
MiddleAction1 {
    // MainActivity, RewardedMax or File, depending on which callback is used
    public final Object target;

    public MaxAdRevenueHandler(Object object) {
        this.target = object;
    }

    @Override
    public final void call() {
        MainActivity activity = (MainActivity) this.target;
        activity.requestNotificationPermission();
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        RewardedMax rewardedAd = (RewardedMax) this.target;
        StringDecoder.decode(-237082557535290949L);
        maxAd.getRevenue();
        Session session = AppController.Companion.getInstance().getSession();
        AdRevenueTracker.INSTANCE.trackRevenue(maxAd);
        // The platform label joins the platform name from the ad status with the network that
        // served the ad, using a hyphen. Revenue goes in as its decimal string.
        AdClickReporter.saveRequest(rewardedAd.getActivity(), rewardedAd.getPage(), StringDecoder.decode(-237082647729604165L),
                PlatformName.getName(rewardedAd.getAdsStatus().name) + "-" + maxAd.getNetworkName(),
                PlatformType.getName(rewardedAd.getAdsStatus().type), rewardedAd.getAdid(), String.valueOf(maxAd.getRevenue()));
    }

    @Override
    public final void call(Object object) {
        // The argument given to call(Object) is ignored, and only the stored file is deleted.
        File file = (File) this.target;
        // Exceptions from exists or delete are printed and swallowed, so callers never see a
        // failure, and delete's boolean result is not checked.
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
