// Stand-in for com.inmobi.media.d4 (InMobi SDK internal, obfuscated): the SDK's configuration loader;
// there is no configuration to load.
package com.inmobi.media;

public class d4 {
    public static void a(d4 loader, Object config, boolean force) {
    }
}
