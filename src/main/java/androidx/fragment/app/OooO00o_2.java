package androidx.fragment.app;

/**
 * Names the MRAID engine's states, which it keeps as plain numbers: 1 default, 2 hidden, 3 expanded,
 * 4 resized, anything else loading.
 */
public final class OooO00o_2 {

    public static String OooO00o(int state) {
        switch (state) {
            case 1:
                return "default";
            case 2:
                return "hidden";
            case 3:
                return "expanded";
            case 4:
                return "resized";
            default:
                return "loading";
        }
    }
}
