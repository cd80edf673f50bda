// Stand-in for com.vungle.warren.error.VungleException (Vungle SDK): an error with its code.
package com.vungle.warren.error;

public class VungleException extends Exception {
    /** No ad to serve for the placement. */
    public static final int NO_SERVE = 1;

    private final int exceptionCode;

    public VungleException(int code) {
        super("Vungle error " + code);
        this.exceptionCode = code;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
