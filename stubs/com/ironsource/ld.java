// Stand-in for com.ironsource.ld (ironSource SDK internal, obfuscated): holds the SDK's web view
// (OooO0OO) and a flag the app sets (OooO0o).
package com.ironsource;

import android.webkit.WebView;

public class ld {
    public WebView OooO0OO;
    public boolean OooO0o;
}
