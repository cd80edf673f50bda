package appsession;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.melvalia.today.fun.App;

import app.ads.state.FeatureGate;
import app.core3.FullAdController;
import app.core3.StartupTasks;

/**
 * The ad session that App sets on AppController: the ad code's debug log, its load timeout, and
 * the close button of banner and native ads, which offers the ad-free subscription.
 */
public final class DefaultSession implements FeatureGate {

    @Override
    public void logd(String message) {
        if (App.isDebugMode()) {
            Log.d("AdSession", message);
        }
    }

    @Override
    public boolean isFeatureEnabled() {
        return App.isDebugMode();
    }

    @Override
    public long getTimeoutMillis() {
        return FullAdController.getTimeoutMillis();
    }

    @Override
    public View.OnClickListener createClickListener(Activity activity) {
        return view -> StartupTasks.showSubscription(activity, false, "S_NOADS");
    }
}
