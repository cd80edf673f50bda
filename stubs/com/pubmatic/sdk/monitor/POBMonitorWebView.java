// Stand-in for com.pubmatic.sdk.monitor.POBMonitorWebView (PubMatic OpenWrap SDK): the debug monitor's
// web view.
package com.pubmatic.sdk.monitor;

import android.content.Context;
import android.webkit.WebView;

public class POBMonitorWebView extends WebView {
    public POBMonitorWebView(Context context) {
        super(context);
    }
}
