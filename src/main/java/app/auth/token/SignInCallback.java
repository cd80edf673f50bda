package app.auth.token;

import com.google.android.gms.internal.firebase_auth_api.zzzy;
import com.google.firebase.auth.FirebaseUser;

/**
 * Callback for a successful sign-in, carrying the token response and user.
 */
public interface SignInCallback {
  /** Receives a token response together with its user. */
  void onSignIn(zzzy response, FirebaseUser user);
}
