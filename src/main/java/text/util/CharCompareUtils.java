/*
 * Compares two chars for equality, optionally ignoring case.
 */
package text.util;

import kotlin.text.OooO00o_2;

public final class CharCompareUtils extends OooO00o_2 {
    public static final boolean equalsIgnoreCaseChar(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        // Compares the upper-case forms and then the lower-case forms of those, so a pair whose
        // upper cases differ but whose lower cases match still counts as equal.
        int cond = upperFirst != upperSecond && Character.toLowerCase(upperFirst) != Character.toLowerCase(upperSecond)
                ? 0
                : 1;
        return cond != 0;
    }
}
