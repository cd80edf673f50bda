package com.adcolony.sdk;

import java.util.HashMap;

/**
 * Map building used by the app: a map holding one entry.
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static HashMap OooO00o(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
