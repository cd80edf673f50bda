package app.strings2;

import app.core2.StringCodec;

public final class LongEncoder
{
    static public final String[] symbols = new String[] {"","",""};

    // Resolves a string for the given key; the symbol table is empty, so it goes to StringCodec
    static public String encode(long value)
    {
        return StringCodec.decodeString(value);
    }
}
