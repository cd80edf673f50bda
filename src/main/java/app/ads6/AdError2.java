package app.ads6;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * An error code with its message. The extras map starts null; the auction code fills it with the
 * auction id and price before the error goes to the partners.
 */
public final class AdError2 {
    public final int errorCode;

    @NonNull
    public final String message;

    @Nullable
    public Map<String, Object> extras;

    public AdError2(int errorCode, @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @NonNull
    @Override
    public final String toString() {
        return "{errorCode: " + errorCode + ", errorMessage: " + message + "}";
    }
}
