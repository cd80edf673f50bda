// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): Bundleable under its mangled name,
// a value that can be rebuilt from a Bundle, and its creator OooO00o_2 (fromBundle_2) that rebuilds it.
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface OooOO0O_2 {

    interface OooO00o_2 {
        OooOO0O_2 fromBundle_2(Bundle bundle);
    }
}
