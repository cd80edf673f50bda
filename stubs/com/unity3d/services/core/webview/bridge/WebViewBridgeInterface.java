// Stand-in for com.unity3d.services.core.webview.bridge.WebViewBridgeInterface (Unity Ads SDK): the
// bridge that takes messages posted from the SDK's web view. The message and reply proxy are
// androidx.webkit types (WebMessageCompat, JavaScriptReplyProxy), taken as Object here.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

public class WebViewBridgeInterface {
    public void onHandleInvocation(WebView webView, Object message, Uri sourceOrigin, boolean isMainFrame,
                                   Object replyProxy) {
    }
}
