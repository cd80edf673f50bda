package app.strings;

import app.core2.StringCodec;

public final class StringLookup {
    public static final String[] cache = new String[1];

    static {
        cache[0] = "";
    }

    // Resolves the string identified by key against the cache table
    public static String lookup(long key) {
        return StringCodec.decodeString(key, cache);
    }
}
