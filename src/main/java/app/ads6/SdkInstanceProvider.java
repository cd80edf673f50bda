package app.ads6;

import androidx.annotation.NonNull;

/**
 * The SDK-wide instance that location and other device reads require to exist.
 */
public final class SdkInstanceProvider {

    @NonNull
    public static final SdkInstanceProvider instance = new SdkInstanceProvider();

    @NonNull
    public static SdkInstanceProvider getInstance() {
        return instance;
    }
}
