// Stand-in for com.inmobi.ads.controllers.a_2$k (InMobi SDK internal, obfuscated): a deferred step
// a(controller, reference) of an ad unit controller; it does nothing here.
package com.inmobi.ads.controllers;

import java.lang.ref.WeakReference;

public class a_2$k {
    public static void a(a_2 controller, WeakReference<?> reference) {
    }
}
