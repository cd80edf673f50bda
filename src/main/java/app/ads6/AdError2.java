package app.ads6;

import java.util.Map;

/**
 * An ad error: its code, its message, and extras that the auction adds (for example the auction
 * id and the winning price).
 */
public class AdError2 {
    public final int code;
    public final String message;
    public Map<String, Object> extras;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError2{code=" + code + ", message=" + message + ", extras=" + extras + "}";
    }
}
