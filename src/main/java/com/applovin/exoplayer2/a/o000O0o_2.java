package com.applovin.exoplayer2.a;

import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.ui.activity.open_loading.OpenLoadingActivity;

/**
 * The warm-start screen's open-ad holder callback: once the ad is over (or came after the wait)
 * the screen closes and the user is back where they left the app.
 */
public final class o000O0o_2 implements Action0 {
    public final OpenLoadingActivity activity;

    public o000O0o_2(OpenLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
