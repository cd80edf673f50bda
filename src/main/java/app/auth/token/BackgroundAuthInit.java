/*
 * Builds a TokenRefresher for the given app and registers a BackgroundRefreshListener, holding
 * this instance, with the process-wide BackgroundDetector.
 */
package app.auth.token;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.FirebaseApp;

/** Creates the token refresher and registers a listener for background state changes. */
public final class BackgroundAuthInit {

  public final TokenRefresher authManager;

  public BackgroundAuthInit(FirebaseApp firebaseApp) {
    firebaseApp.OooO00o();
    Context context = firebaseApp.OooO00o;
    authManager = new TokenRefresher(firebaseApp);
    // The cast requires the application context to be an Application; initialize runs before
    // getInstance is used.
    BackgroundDetector.initialize((Application) context.getApplicationContext());
    BackgroundDetector.getInstance().addListener(new BackgroundRefreshListener(this));
  }
}
