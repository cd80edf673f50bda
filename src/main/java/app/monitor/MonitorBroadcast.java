package app.monitor;

import android.webkit.ValueCallback;

import com.pubmatic.sdk.monitor.POBMonitorWebView;

/**
 * Task that broadcasts an event through the monitor JS bridge of a WebView.
 */
public final class MonitorBroadcast implements Runnable {
    /**
     * Runs as a Runnable so it can be posted to the WebView's UI thread. evaluateJavascript must
     * be called there.
     */
    public final POBMonitorWebView webView;
    public final String event;

    public MonitorBroadcast(POBMonitorWebView webView, String event) {
        this.webView = webView;
        this.event = event;
    }

    @Override
    public final void run() {
        // Builds the call, e.g. event "x" gives pmMonitor.broadcast('x').
        webView.evaluateJavascript(String.format("pmMonitor.broadcast('%s')", event),
                new BroadcastCallback());
    }

    /**
     * Discards the JavaScript result.
     */
    public static final class BroadcastCallback implements ValueCallback<String> {
        @Override
        public final void onReceiveValue(String value) {
            // The result is ignored
        }
    }
}
