package app.strings;

import app.core2.StringCodec;

public final class StringLookup {
    public static final String[] cache = new String[1];

    static {
        cache[0] = "";
    }

    // Resolves the string identified by key; the cache table is empty, so it goes to StringCodec
    public static String lookup(long key) {
        return StringCodec.decodeString(key);
    }
}
