package app.auth;

import com.google.firebase.auth.FirebaseAuth;

/** The callback a token refresh reports to: the auth instance whose user the refresh is for. */
public final class AuthResultCallback {
    public final FirebaseAuth auth;

    public AuthResultCallback(FirebaseAuth auth) {
        this.auth = auth;
    }
}
