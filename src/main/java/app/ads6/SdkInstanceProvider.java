package app.ads6;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The SDK-wide instance that location and other device reads require to exist. It holds the
 * OpenRTB source information the app may set for bid requests (null: none sent).
 */
public final class SdkInstanceProvider {

    @NonNull
    public static final SdkInstanceProvider instance = new SdkInstanceProvider();

    @NonNull
    public static SdkInstanceProvider getInstance() {
        return instance;
    }

    @Nullable
    public JSONObject sourceInfo;

    @Nullable
    public JSONObject getSourceInfo() {
        return sourceInfo;
    }
}
