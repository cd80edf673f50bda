package mraid.viewability;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.pubmatic.sdk.webrendering.ui.POBWebView;

import ad.util.AppUtils;
import app.ads6.AdError2;
import app.ads7.AdViewCallback;

/**
 * Loads an ad's content in its web view and tells the listener: the loaded view (addView), a link the
 * ad opened (renderHtml), or a failure (reportError) when the page did not finish within timeoutMs.
 */
public final class WebViewController {

    public final POBWebView webView;

    public final BaseWebViewClient client;

    @Nullable
    public AdViewCallback listener;

    /** How long a load may take before it fails, in ms; 0 waits without limit. */
    public long timeoutMs;

    /** Whether a link the ad opens ends the ad (the listener opens it and closes the ad). */
    public boolean dismissAfterClick;

    private boolean loaded;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (!loaded && listener != null) {
                loaded = true;
                listener.reportError(new AdError2(1009, "Unable to render creative within the given time."));
            }
        }
    };

    public WebViewController(POBWebView webView, BaseWebViewClient client) {
        this.webView = webView;
        this.client = client;
        client.controller = this;
        webView.setWebViewClient(client);
    }

    /**
     * Loads {@code html} with {@code baseUrl} as its address, or, without html, the page at
     * {@code baseUrl}.
     */
    public void loadContent(@Nullable String html, @Nullable String baseUrl, boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
        loaded = false;
        if (timeoutMs > 0) {
            handler.postDelayed(timeout, timeoutMs);
        }
        if (html == null) {
            webView.loadUrl(baseUrl);
        } else {
            webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        }
    }

    void onPageFinished() {
        if (loaded) {
            return;
        }
        loaded = true;
        handler.removeCallbacks(timeout);
        if (listener != null) {
            listener.addView(webView);
        }
    }

    void onClick(String url) {
        if (dismissAfterClick && listener != null) {
            listener.renderHtml(url);
        } else {
            AppUtils.openInBrowser(webView.getContext(), url);
        }
    }

    /**
     * Stops the load and its timeout.
     */
    public void release() {
        handler.removeCallbacks(timeout);
        client.controller = null;
        webView.stopLoading();
    }
}
