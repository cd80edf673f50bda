/*
 * Reschedules a token refresh after a failed attempt, but only when the failure is a
 * FirebaseNetworkException; other failures schedule nothing here. The listener grows the shared
 * TokenRefresher's retry delay, records the new due time in expirationMillis and posts the refresh
 * task to the handler after that delay.
 */
package app.auth.token;

import android.support.v4.media.OooO_2;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseNetworkException;

public final class RefreshFailureListener implements OnFailureListener {
  public final TokenRefreshTask controller;

  public RefreshFailureListener(TokenRefreshTask controller) {
    this.controller = controller;
  }

  @Override
  public final void onFailure(Exception e) {
    if (e instanceof FirebaseNetworkException) {
      Logger logger = TokenRefresher.logger;
      logger.v("Failure to refresh token; scheduling refresh after failure");
      TokenRefresher tokenRefresher = this.controller.manager;
      // Double the retry delay up to 960 seconds; any other value resets it to 30.
      int delay = (int) tokenRefresher.retryDelaySeconds;
      tokenRefresher.retryDelaySeconds = 
          (delay == 30 || delay == 60 || delay == 120 || delay == 240 || delay == 480) ?
              (tokenRefresher.retryDelaySeconds << 1) : (delay != 960 ? 30L : 960);
      long currentTimeMillis = DefaultClock.getInstance().currentTimeMillis();
      // With a previous delay of 120 the new value is 240, so expirationMillis becomes the current
      // time plus 240000 ms and the task is posted 240000 ms later; a delay of 960 stays 960.
      tokenRefresher.expirationMillis = tokenRefresher.retryDelaySeconds * 1000 + currentTimeMillis;
      logger.v(OooO_2.OooO00o("Scheduling refresh for ", tokenRefresher.expirationMillis));
      tokenRefresher.handler.postDelayed(tokenRefresher.refreshTask, tokenRefresher.retryDelaySeconds * 1000);
    }
  }
}
