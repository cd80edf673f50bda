// Stand-in for androidx.webkit (androidx.webkit:webkit, not served): JavaScriptReplyProxy, the way back to the page
// that posted a message.
package androidx.webkit;

public abstract class JavaScriptReplyProxy {
    public abstract void postMessage(String message);
}
