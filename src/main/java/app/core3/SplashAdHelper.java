package app.core3;

import app.ads.state.NetworkConfig;

/**
 * Times of the ad requests made while a screen waits for them.
 */
public final class SplashAdHelper {
    private SplashAdHelper() {
    }

    /**
     * The wait, in milliseconds, for the request at index of NetworkConfig.sessionKey's
     * comma-separated load times (index 0: the start screens' app-open ad). A missing or
     * non-numeric field gives 8000 ms, as FullAdController does.
     */
    public static long getTimeoutMillis(int index) {
        try {
            return Long.parseLong(NetworkConfig.sessionKey.split(",")[index].trim());
        } catch (Exception e) {
            return 8 * 1000L;
        }
    }
}
