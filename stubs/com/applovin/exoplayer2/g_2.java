// Stand-in for com.applovin.exoplayer2.g (AppLovin SDK's bundled ExoPlayer, obfuscated; the app names it g_2): a
// value that can be rebuilt from a Bundle, and its creator a_2 that rebuilds it.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {

    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
