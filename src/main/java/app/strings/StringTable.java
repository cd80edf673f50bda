package app.strings;

import app.core2.StringCodec;

public final class StringTable {
    // Resolves the string identified by key
    public static String decodeString(long key) {
        return StringCodec.decodeString(key);
    }

    public static String decode(long key) {
        return decodeString(key);
    }
}
