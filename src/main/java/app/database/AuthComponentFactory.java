/*
 * A shared, stateless factory: it passes the component container to the Firebase Auth registrar's
 * component lambda and returns whatever that lambda builds.
 */
package app.database;

import com.google.firebase.auth.FirebaseAuthRegistrar;
import com.google.firebase.components.OooO0OO_2;
import com.google.firebase.components.OooO_2;

public final class AuthComponentFactory implements OooO_2 {
    public static final AuthComponentFactory INSTANCE = new AuthComponentFactory();

    @Override
    public Object OooO00o(OooO0OO_2 componentContainer) {
        return FirebaseAuthRegistrar._lambda$getComponents$0(componentContainer);
    }
}
