package app.auth;

import java.util.Map;

/** The claims of an ID token, as app.auth.token.GetTokenResultFactory parsed them. */
public final class MapHolder {
    public final Map claims;

    public MapHolder(Map claims) {
        this.claims = claims;
    }
}
