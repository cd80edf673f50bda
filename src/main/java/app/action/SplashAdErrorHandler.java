package app.action;

import android.content.Intent;
import android.view.View;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.activity.SplashActivity;
import com.melvalia.today.fun.activity.guide.GuidePageActivity;
import com.melvalia.today.fun.statistics.utils.action.Action0;

import app.core3.AdShowUtils;
import app.core3.AppOpenAdHolder;

/**
 * First start: runs when the open ad has been rendered while the splash waits. A user who is not
 * to see it goes on to the guide; otherwise the loading animation goes and the ad is shown, and
 * the holder's callback (SplashAdBindCallback) opens the guide after it.
 */
public final class SplashAdErrorHandler implements Action0 {
    public final SplashActivity activity;

    public SplashAdErrorHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        if (activity.isDestroyed()) {
            return;
        }
        activity.binding.lottieTwo.cancelAnimation();
        if (AdShowUtils.shouldSkipOpenAd()) {
            activity.startActivity(new Intent(activity, GuidePageActivity.class));
            activity.finish();
            return;
        }
        activity.binding.lottieOne.setVisibility(View.GONE);
        AppOpenAdHolder openAdMeta = activity.openAdMeta;
        if (openAdMeta.coverView != null) {
            openAdMeta.coverView.setVisibility(View.VISIBLE);
        }
        App.openAdCounter = 0;
        openAdMeta.openUtils.show();
    }
}
