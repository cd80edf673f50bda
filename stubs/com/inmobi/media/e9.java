// Stand-in for com.inmobi.media.e9 (InMobi SDK internal, obfuscated): an SDK ad container's callback
// steps; they do nothing here.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class e9 {
    public static void OooOOo(e9 container) {
    }

    public static void OooOOoo(e9 container, AdMetaInfo info) {
    }
}
