// Stand-in for com.applovin.exoplayer2.d.g (AppLovin SDK's bundled ExoPlayer, obfuscated): the DRM
// session event listener and its dispatcher a_2. There are no DRM sessions here, so the dispatcher's
// events (a, b, c, and the static OooO0OO, OooO0Oo, OooO0o, OooO0o0 that send one to a listener) do
// nothing.
package com.applovin.exoplayer2.d;

public interface g {
    class a_2 {
        public void a() {
        }

        public void b() {
        }

        public void c() {
        }

        public static void OooO0OO(a_2 dispatcher, g listener) {
        }

        public static void OooO0Oo(a_2 dispatcher, g listener) {
        }

        public static void OooO0o(a_2 dispatcher, g listener) {
        }

        public static void OooO0o0(a_2 dispatcher, g listener) {
        }
    }
}
