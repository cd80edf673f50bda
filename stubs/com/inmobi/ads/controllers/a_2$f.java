// Stand-in for com.inmobi.ads.controllers.a_2$f (InMobi SDK internal, obfuscated): a deferred step
// b(controller) of an ad unit controller; it does nothing here.
package com.inmobi.ads.controllers;

public class a_2$f {
    public static void b(a_2 controller) {
    }
}
