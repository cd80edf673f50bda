// Stand-in for androidx.webkit (androidx.webkit:webkit, not served): WebViewCompat and its web message listener.
package androidx.webkit;

import android.net.Uri;
import android.webkit.WebView;

public class WebViewCompat {

    private WebViewCompat() {
    }

    public interface WebMessageListener {
        void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame,
                JavaScriptReplyProxy replyProxy);
    }
}
