package app.strings2;

import app.core2.StringCodec;

public final class LongEncoder
{
    static public final String[] symbols = new String[] {"","",""};

    // Resolves a string for the given key using this class's symbol table
    static public String encode(long value)
    {
        return StringCodec.decodeString(value, symbols);
    }
}
