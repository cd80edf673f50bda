/*
 * Wraps the claims decoded from an ID token in a MapHolder. A zzqx thrown by JsonParser is logged
 * and replaced with an empty map, so a malformed payload yields a holder with no claims instead of
 * that exception.
 */
package app.auth.token;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.zzqx;

import java.util.HashMap;
import java.util.Map;

import app.auth.MapHolder;

public final class GetTokenResultFactory {
    public static final Logger logger = new Logger("GetTokenResultFactory");

    public static MapHolder createTokenResult(String token) {
        Map m;
        try {
            m = JsonParser.parseIdTokenClaims(token);
        } catch (zzqx e) {
            logger.e("Error parsing token claims", e, new Object[0]);
            m = new HashMap();
        }
        return new MapHolder(m);
    }
}
