package ad.model;

import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads6.AdError2;

/**
 * Interface representing Ad events.
 */
@MainThread
public interface AdEventListener {

    void onAdLoaded();

    /**
     * Ad Impressed Listener.
     *
     */
    void onAdImpression();

    void onAdFailed(@NonNull AdError2 errorCode);

    void onAdClicked();

    /**
     * Ad closed listener if ad interaction gets closed.
     **/
    void onAdClosed();

    void onVideoProgress(int progress);

    /**
     * The descriptor may be null even when a view is supplied.
     */
    void onAdViewReady(@NonNull View view, @Nullable AdDescriptor adActivity);

    void onAdExpanded();

    void onAdExpired();

}
