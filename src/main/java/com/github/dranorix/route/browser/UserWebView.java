package com.github.dranorix.route.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The WebView of the app's web pages. The page talks to its host through addresses it opens (see
 * WebRouter); answers go back to the page by calling its JavaScript function
 * {@code window.clientCallback(callbackId, result)}, where result holds success, code, msg and data.
 */
public class UserWebView extends WebView {

    /**
     * Hears the title of each page loaded.
     */
    public interface OnTitleListener {
        void onTitle(WebView webView, String title);
    }

    public UserWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public UserWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void setOverrideUrlLoading(UserWebViewClient.OnShouldOverrideUrlLoading listener) {
        setWebViewClient(new UserWebViewClient(listener));
    }

    public void setTitle(final OnTitleListener listener) {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) {
                    listener.onTitle(view, title);
                }
            }
        });
    }

    /**
     * Answers the page's request callbackId.
     */
    public void clientCallback(int callbackId, boolean success, int code, String msg, String data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("success", success);
        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        evaluateJavascript("window.clientCallback && window.clientCallback(" + callbackId + ", "
                + new Gson().toJson(result) + ")", null);
    }
}
