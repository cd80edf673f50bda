package app.rxadapter;

import app.core2.StringCodec;

public final class RewardedAd2 {
    // Resolves the string identified by key
    public static String decode(long key) {
        return StringCodec.decodeString(key);
    }

    public static String getString(long key) {
        return decode(key);
    }
}
