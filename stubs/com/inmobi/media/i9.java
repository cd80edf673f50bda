// Stand-in for com.inmobi.media.i9 (InMobi SDK internal, obfuscated): an SDK click handler; clicks go
// nowhere here.
package com.inmobi.media;

import android.view.View;

public class i9 {
    public static void a(i9 handler, View view) {
    }
}
