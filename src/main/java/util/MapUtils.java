package util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Map helpers for the encoders. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A read-only copy of the map, so later changes to the given map don't reach the copy. */
    public static <K, V> Map<K, V> copyOf(Map<K, V> map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }
}
