/*
 * Cancels the scheduled token refresh when the app moves to the background by removing the
 * TokenRefresher's refresh task from its handler; returning to the foreground schedules nothing
 * here.
 */
package app.auth.token;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class BackgroundRefreshListener implements BackgroundDetector.BackgroundStateChangeListener {
    public final BackgroundAuthInit tokenManager;

    public BackgroundRefreshListener(BackgroundAuthInit tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        // Stop pending token refreshes while the app is in the background.
        if (background) {
            BackgroundAuthInit backgroundAuthInit = this.tokenManager;
            TokenRefresher tokenRefresher = backgroundAuthInit.authManager;
            // Only queued runs of refreshTask are removed; a run already executing is not stopped.
            tokenRefresher.handler.removeCallbacks(tokenRefresher.refreshTask);
            return;
        }
    }
}
