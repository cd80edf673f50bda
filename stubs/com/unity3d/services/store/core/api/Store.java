// Stand-in for com.unity3d.services.store.core.api.Store (Unity Ads SDK internal, obfuscated member
// OooO00o = report a store result to the web layer): there is no web layer, so it does nothing.
package com.unity3d.services.store.core.api;

public class Store {
    public static void OooO00o(Integer operationId, String result) {
    }
}
