// Stand-in for com.applovin.exoplayer2.j.c (AppLovin SDK's bundled ExoPlayer, obfuscated): the track selector's
// bundleable settings, e (built by OooO00o) and c (the app names it c_2, built by OooO0O0). No track is
// selected here, so they are made from a Bundle with nothing read from it.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public class c {

    public static final class e implements g_2 {

        public static e OooO00o(Bundle bundle) {
            return new e();
        }
    }

    public static final class c_2 implements g_2 {

        public static c_2 OooO0O0(Bundle bundle) {
            return new c_2();
        }
    }
}
