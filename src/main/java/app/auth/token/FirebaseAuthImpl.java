/*
 * Concrete FirebaseAuth subclass that adds nothing and passes the app and dependency provider
 * straight to the superclass constructor.
 */
package app.auth.token;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import inject.DependencyProvider;

public final class FirebaseAuthImpl extends FirebaseAuth {

  public FirebaseAuthImpl(FirebaseApp firebaseApp, DependencyProvider callbacks) {
    super(firebaseApp, callbacks);
  }
}
