package android.support.v4.media;

import android.widget.RelativeLayout;

/**
 * Small builders shared by the ad views and the loggers.
 */
public final class OooOO0_2 {

    /**
     * Relative-layout parameters of the given size with one rule set, such as
     * {@link RelativeLayout#ALIGN_PARENT_RIGHT}.
     */
    public static RelativeLayout.LayoutParams OooO00o(int width, int height, int verb) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(verb);
        return params;
    }

    /**
     * A builder holding the first text followed by the second, for the caller to append to.
     */
    public static StringBuilder OooO0O0(String text, String suffix) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(suffix);
        return builder;
    }
}
