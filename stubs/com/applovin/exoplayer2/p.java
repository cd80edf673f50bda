// Stand-in for com.applovin.exoplayer2.p (AppLovin SDK's bundled ExoPlayer, obfuscated): a bundleable value built
// by OooO00o from a Bundle. Nothing of it is read here, so it is made with nothing read from the Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class p implements g_2 {

    public static p OooO00o(Bundle bundle) {
        return new p();
    }
}
