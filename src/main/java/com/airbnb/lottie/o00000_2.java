package com.airbnb.lottie;

/**
 * Compares two state constants of the MRAID engine, which it keeps as plain numbers.
 */
public final class o00000_2 {

    public static boolean OooO00o(int state, int other) {
        return state == other;
    }
}
