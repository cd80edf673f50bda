package androidx.fragment.app;

import java.util.HashMap;

/**
 * Map factory the ad engine uses for its partner, cache, view and extras maps.
 */
public final class OooO0O0_2 {

    /**
     * A new, empty, mutable map on each call.
     */
    public static <K, V> HashMap<K, V> OooO00o() {
        return new HashMap<>();
    }
}
