package app.core3;

import android.app.Activity;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.statistics.utils.action.Action0;

import app.ads.limit.AdDisplayLimiter;
import app.ads.state.NetworkConfig;
import app.openad.AppOpenAdLoader;

/**
 * The app-open ad of the start screens: whether to load one, loading it into an AppOpenAdHolder,
 * and releasing it.
 */
public final class AdShowUtils {
    /**
     * Set while a screen shows an ad over its content (the broken-screen prank), so a banner's
     * backup ad is not shown at the same time.
     */
    public static boolean adShowing;

    private AdShowUtils() {
    }

    /**
     * The remote config's mode for a returning user's start: 1 shows no app-open ad and only
     * waits the ad timeout, anything else loads one.
     */
    public static int getConfigNumber() {
        return NetworkConfig.flagD;
    }

    /**
     * A loaded open ad is not shown to a user without ads; the start screen then goes on.
     */
    public static boolean shouldSkipOpenAd() {
        return App.isAdFree();
    }

    /**
     * An open ad is loaded only for a user with ads and while the ad config and today's limits
     * allow its page. reload tells whether this is a second request of the same screen.
     */
    public static boolean shouldLoadAd(Activity activity, String adUnitId, boolean reload) {
        return !App.isAdFree() && AdDisplayLimiter.canShowAd(activity, adUnitId);
    }

    /**
     * Loads the holder's open ad. When none is to be loaded the holder is marked ready at once.
     * Otherwise onLoadStart runs, the holder waits, and onAdShow runs once the ad has been rendered
     * while the screen still waits (OpenAdCallback).
     */
    public static void showAdWithCallbacks(Activity activity, AppOpenAdHolder holder, Action0 onLoadStart, Action0 onAdShow) {
        if (!shouldLoadAd(activity, holder.adUnitId, false)) {
            holder.isReady = true;
            return;
        }
        if (onLoadStart != null) {
            onLoadStart.call();
        }
        holder.isReady = false;
        holder.isLoading = true;
        AppOpenAdLoader loader = new AppOpenAdLoader(activity, holder.adUnitId);
        loader.callback = new OpenAdCallback(holder, activity, onAdShow);
        loader.load();
    }

    /**
     * Drops the holder's ad and empties its layout; the holder then waits for nothing.
     */
    public static void releaseAdView(AppOpenAdHolder holder) {
        holder.isLoading = false;
        holder.isShowing = false;
        if (holder.openUtils != null) {
            holder.openUtils.onDestroy();
            holder.openUtils = null;
        }
        if (holder.container != null) {
            holder.container.removeAllViews();
        }
    }
}
