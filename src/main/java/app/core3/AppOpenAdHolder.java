package app.core3;

import android.view.View;
import android.view.ViewGroup;

import com.melvalia.today.fun.adplatform.open.BaseOpenUtils;
import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * State of one app-open ad request on a start screen: the layout the ad goes into, the loaded ad,
 * and where the request stands. OpenAdCallback moves it on as the ad engine reports.
 */
public final class AppOpenAdHolder {
    /**
     * The ad page: the placement the ad engine loads and the name its limiter counts.
     */
    public String adUnitId = "app_open";
    public String adType = adUnitId;

    /**
     * The layout the ad is shown in, and the view laid over the screen while it shows.
     */
    public ViewGroup container;
    public View coverView;

    /**
     * The loaded ad, once the engine has rendered one.
     */
    public BaseOpenUtils openUtils;

    /**
     * Runs when the ad was ready while the screen still waited, and again once it has been shown.
     */
    public Action0 callback;

    /**
     * The screen is waiting for this load. A new holder waits: the warm-start screen marks only
     * isReady (false) when it starts the load.
     */
    public boolean isLoading = true;
    /** The ad arrived after the wait ended, or no ad is to be loaded. */
    public boolean isReady;
    public boolean isShowing;

    public void bindLayout(ViewGroup container, Action0 callback) {
        this.container = container;
        this.callback = callback;
    }
}
