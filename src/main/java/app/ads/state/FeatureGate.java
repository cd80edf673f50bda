package app.ads.state;

import android.app.Activity;
import android.view.View;

import app.state.Session;

/**
 * What the ad code asks of the current session: whether its feature is on, how long an ad load may
 * take, and the listener behind an ad's close button.
 */
public interface FeatureGate extends Session {
    boolean isFeatureEnabled();

    /**
     * Load timeout in milliseconds; zero or less means no timeout is scheduled.
     */
    long getTimeoutMillis();

    View.OnClickListener createClickListener(Activity activity);
}
