/*
 * Throws an exception with no message when a condition is false: IllegalArgumentException for
 * arguments, IllegalStateException for state.
 */
package subtitle.util;

/**
 * Argument and state checks for the subtitle decoder.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
