package app.openad;

import android.app.Activity;

import ad.quota.AdQuotaManager;
import app.ads.limit.AdListener2;

/**
 * Requests the app-open ad of a page through the ad engine; the engine reports to callback.
 */
public final class AppOpenAdLoader {
    public final Activity activity;
    public final String adUnitId;
    public AdListener2 callback;

    public AppOpenAdLoader(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void load() {
        AdQuotaManager request = new AdQuotaManager(activity, adUnitId);
        request.setListener(callback);
        request.showAd();
    }
}
