package app.strings2;

import app.core2.StringCodec;

public final class LegacyStringDecoder {
    // Resolves the string identified by key
    public static String decode(long key) {
        return StringCodec.decodeString(key);
    }

    public static String OooO00o(long key) {
        return decode(key);
    }
}
