package app.rxadapter;

import app.core2.StringCodec;

/**
 * The network layer's hidden strings (base URLs, header names, media type), looked up by key.
 */
public final class RewardedAd2 {

    public static String decode(long key) {
        return StringCodec.decodeString(key);
    }

    public static String getString(long key) {
        return StringCodec.decodeString(key);
    }
}
