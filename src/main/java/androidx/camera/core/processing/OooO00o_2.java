package androidx.camera.core.processing;

import com.melvalia.today.fun.activity.SplashActivity;
import com.melvalia.today.fun.statistics.utils.action.Action0;

import kotlin.jvm.internal.Ref;

/**
 * A returning user's open ad starts loading: the splash now waits for an ad, so its animation
 * listener brings up the loading animation when the first animation ends.
 */
public final class OooO00o_2 implements Action0 {
    public final SplashActivity activity;
    public final Ref.BooleanRef needShowAd;

    public OooO00o_2(SplashActivity activity, Ref.BooleanRef needShowAd) {
        this.activity = activity;
        this.needShowAd = needShowAd;
    }

    @Override
    public void call() {
        needShowAd.element = true;
    }
}
