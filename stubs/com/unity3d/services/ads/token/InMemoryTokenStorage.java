// Stand-in for com.unity3d.services.ads.token.InMemoryTokenStorage (Unity Ads SDK internal,
// obfuscated member OooO00o = store the native token).
package com.unity3d.services.ads.token;

public class InMemoryTokenStorage {
    private static volatile String nativeToken;

    public static void OooO00o(String token) {
        nativeToken = token;
    }

    public static String getNativeGeneratedToken() {
        return nativeToken;
    }
}
