// Stand-in switch for the AppLovin MAX SDK (com.applovin:applovin-sdk), not part of the SDK: a test
// sets
// noFill to make the following loads fail with MaxErrorCode.NO_FILL; callbacks run on the main thread.
// Ad and Error are the stand-in's MaxAd and MaxError.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** While true, every load ends in its load-failure callback with NO_FILL. */
    public static volatile boolean noFill;

    /** MaxErrorCode.NO_FILL */
    public static final int NO_FILL = 204;

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A loaded ad: blank, from AppLovin's own demand, earning nothing. */
    public static final class Ad implements MaxAd {
        private final String adUnitId;
        private final MaxAdFormat format;

        public Ad(String adUnitId, MaxAdFormat format) {
            this.adUnitId = adUnitId;
            this.format = format;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public MaxAdFormat getFormat() {
            return format;
        }

        @Override
        public String getNetworkName() {
            return "AppLovin";
        }

        @Override
        public double getRevenue() {
            return 0.0;
        }
    }

    public static final class Error implements MaxError {
        private final int code;
        private final String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    public static MaxError noFillError() {
        return new Error(NO_FILL, "No Fill");
    }
}
