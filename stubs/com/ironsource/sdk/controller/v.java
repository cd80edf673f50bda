// Stand-in for com.ironsource.sdk.controller.v (ironSource SDK internal, obfuscated): the web
// controller that takes the downloaded controller page. There is no web controller here, so taking the
// file or the failure does nothing; OooOOOo is told each download has ended.
package com.ironsource.sdk.controller;

import com.ironsource.g7;
import com.ironsource.o7;

public class v {
    /** Told when a controller download has ended. */
    public interface DownloadEndListener {
        void a(v controller);
    }

    public DownloadEndListener OooOOOo = controller -> {
    };

    public void a(o7 file) {
    }

    public void a(o7 file, g7 error) {
    }
}
