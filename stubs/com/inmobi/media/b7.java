// Stand-in for com.inmobi.media.b7 (InMobi SDK internal, obfuscated): the SDK's asset cache; nothing is
// cached.
package com.inmobi.media;

import android.content.Context;

public class b7 {
    public static void a(b7 cache, Context context) {
    }

    public static void a(b7 cache, Context context, String url, u6 request) {
    }
}
