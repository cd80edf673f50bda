package com.github.dranorix.route.browser;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web page host's WebViewClient: every address the page goes to is handed to the listener,
 * which decides whether the WebView loads it itself.
 */
public final class UserWebViewClient extends WebViewClient {

    /**
     * Answers true when it has handled the address.
     */
    public interface OnShouldOverrideUrlLoading {
        boolean shouldOverrideUrlLoading(WebView webView, String url);
    }

    private final OnShouldOverrideUrlLoading listener;

    public UserWebViewClient(OnShouldOverrideUrlLoading listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return listener != null && listener.shouldOverrideUrlLoading(view, url);
    }
}
