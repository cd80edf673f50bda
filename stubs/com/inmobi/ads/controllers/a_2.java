// Stand-in for com.inmobi.ads.controllers.a_2 (InMobi SDK internal, obfuscated): an ad unit
// controller; its step a(controller, response) does nothing here.
package com.inmobi.ads.controllers;

import com.inmobi.media.vc;

public class a_2 {
    public static void a(a_2 controller, vc response) {
    }
}
