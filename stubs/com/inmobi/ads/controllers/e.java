// Stand-in for com.inmobi.ads.controllers.e (InMobi SDK internal, obfuscated): an ad controller step;
// it does nothing here.
package com.inmobi.ads.controllers;

import com.inmobi.media.vc;

public class e {
    public static void OooO00o(e controller, vc response) {
    }
}
