// Stand-in for com.pubmatic.sdk.common.browser.POBInternalBrowserActivity (PubMatic OpenWrap SDK): the
// in-app browser. Obfuscated members the app uses: OooOO0O the browser's web view, and the static
// OooO0OO(activity) that opens the current page in the device's browser.
package com.pubmatic.sdk.common.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class POBInternalBrowserActivity extends Activity {
    public WebView OooOO0O;

    public static void OooO0OO(POBInternalBrowserActivity activity) {
        WebView webView = activity.OooOO0O;
        String url = webView != null ? webView.getUrl() : null;
        if (url == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // no browser on the device
        }
    }
}
