// Stand-in for com.inmobi.ads.controllers.b (InMobi SDK internal, obfuscated): a banner controller
// step; it does nothing here.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public class b {
    public static void a(b controller, AdMetaInfo info) {
    }
}
