package com.applovin.exoplayer2.a;

import android.view.View;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.ui.activity.open_loading.OpenLoadingActivity;

import app.core3.AdShowUtils;
import app.core3.AppOpenAdHolder;

/**
 * The warm-start screen's open ad has been rendered while the screen waits: the loading
 * animation goes and the ad is shown; a user who is not to see it is let back at once.
 */
public final class o00000O0_2 implements Action0 {
    public final OpenLoadingActivity activity;

    public o00000O0_2(OpenLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        if (activity.isDestroyed()) {
            return;
        }
        if (AdShowUtils.shouldSkipOpenAd()) {
            activity.finish();
            return;
        }
        activity.mBinding.lottieOne.setVisibility(View.GONE);
        AppOpenAdHolder openAdMeta = activity.openAdMeta;
        if (openAdMeta.coverView != null) {
            openAdMeta.coverView.setVisibility(View.VISIBLE);
        }
        App.openAdCounter = 0;
        openAdMeta.openUtils.show();
    }
}
