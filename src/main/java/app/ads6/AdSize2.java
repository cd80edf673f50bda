/*
 * Pairs a width with a height, offers five preset sizes, and compares, hashes and prints a size by
 * those two numbers alone.
 */
package app.ads6;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdSize2 {
    /**
     * Both fields are public and not final, so any holder, including one of the shared presets,
     * can change them after construction.
     */
    public int width;
    public int height;

    public static final AdSize2 MEDIUM_RECTANGLE = new AdSize2(300, 250);
    public static final AdSize2 PORTRAIT = new AdSize2(320, 480);
    public static final AdSize2 LANDSCAPE = new AdSize2(480, 320);
    public static final AdSize2 TABLET_PORTRAIT = new AdSize2(768, 1024);
    public static final AdSize2 TABLET_LANDSCAPE = new AdSize2(1024, 768);

    public AdSize2() {}

    public AdSize2(int width, int height) {
        this();
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AdSize2)) {
            return false;
        }
        AdSize2 otherSize = (AdSize2)other;
        // Two sizes are equal exactly when both dimensions match, so a new AdSize2(300, 250)
        // equals MEDIUM_RECTANGLE.
        return this.width == otherSize.width && this.height == otherSize.height;
    }

    /**
     * Example: 300x250 hashes to 31 * 300 + 250 = 9550, and equal sizes always give equal hashes.
     */
    @Override
    public final int hashCode() {
        // consistent with equals
        return 31 * width + height;
    }

    @Override
    @NonNull
    public final String toString() {
        // MEDIUM_RECTANGLE prints as "300x250".
        return width + "x" + height;
    }
}
