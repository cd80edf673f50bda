// Stand-in for com.google.android.gms.ads.AdValue (Google Mobile Ads SDK): a paid event's value.
package com.google.android.gms.ads;

public class AdValue {
    public @interface PrecisionType {
        int UNKNOWN = 0;
        int ESTIMATED = 1;
        int PUBLISHER_PROVIDED = 2;
        int PRECISE = 3;
    }

    public static final int ESTIMATED_PRECISION = PrecisionType.ESTIMATED;
    public static final int PUBLISHER_PROVIDED_PRECISION = PrecisionType.PUBLISHER_PROVIDED;
    public static final int PRECISE_PRECISION = PrecisionType.PRECISE;

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
