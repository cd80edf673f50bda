package app.strings2;

import app.core2.StringCodec;

public final class StringDecoder {
    // Resolves the string identified by key
    public static String decode(long key) {
        return StringCodec.decodeString(key);
    }
}
