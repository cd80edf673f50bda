/*
 * Holds one zero constant; loading the class also runs a decode whose result is discarded.
 */
package app.helper;

import app.strings2.LongEncoder;

public final class StatConstants2 {
    public static final int ZERO;

    static {
        ZERO = 0;
        LongEncoder.encode(521785644607641411L);
    }
}
