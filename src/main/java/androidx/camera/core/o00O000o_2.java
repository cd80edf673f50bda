package androidx.camera.core;

import com.melvalia.today.fun.activity.SplashActivity;
import com.melvalia.today.fun.statistics.utils.action.Action0;

import kotlin.jvm.internal.Ref;

/**
 * Action with a selector. 2: a first start's open ad starts loading, so the splash waits for an ad
 * and its animation listener brings up the loading animation.
 */
public final class o00O000o_2 implements Action0 {
    public final SplashActivity activity;
    public final Ref.BooleanRef needShowAd;
    public final int type;

    public o00O000o_2(SplashActivity activity, Ref.BooleanRef needShowAd, int type) {
        this.activity = activity;
        this.needShowAd = needShowAd;
        this.type = type;
    }

    @Override
    public void call() {
        if (type == 2) {
            needShowAd.element = true;
        }
    }
}
