/*
 * Runnable that looks up the FirebaseAuth for the stored app name each time it runs. If that
 * auth's FirebaseUser field is set, it starts a request through auth.OooO0o0.zzi with the user's
 * token response. It then logs the start and attaches a RefreshFailureListener to the returned
 * task; with no user it does nothing.
 */
package app.auth.token;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzxc;
import com.google.android.gms.internal.firebase_auth_api.zzzy;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.auth.AuthResultCallback;

/** Performs the logic of refreshing tokens. */
public final class TokenRefreshTask implements Runnable {

  public final TokenRefresher manager;
  public final String appName;

  public TokenRefreshTask(TokenRefresher manager, String appName) {
    this.manager = manager;
    // checkNotEmpty throws on a null or empty name, so run never looks up an app by an empty name.
    this.appName = Preconditions.checkNotEmpty(appName);
  }

  @Override
  public final void run() {
    // FirebaseApp.getInstance throws if no app with this name exists when the task runs.
    FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseApp.getInstance(appName));
    FirebaseUser user = auth.OooO0o;

    if (user != null) {
      Task refreshTask;
      if (user == null) {
        refreshTask = Tasks.forException(zzxc.zza(new Status(17495)));
      } else {
        zzzy tokenResponse = user.Oooo0o();
        tokenResponse.zzj();
        refreshTask =
            auth.OooO0o0.zzi(
                auth.OooO00o, user, tokenResponse.zzf(), new AuthResultCallback(auth));
      }

      TokenRefresher.logger.v("Token refreshing started");
      // Only failures are listened for here; the listener receives this task.
      refreshTask.addOnFailureListener(new RefreshFailureListener(this));
    }
  }
}
