package mraid.viewability;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of an ad's web view: tells its controller when a page finished and, while
 * {@code enabled}, hands it the links the ad opens instead of loading them in the ad.
 */
public class BaseWebViewClient extends WebViewClient {

    public boolean enabled;

    public WebViewController controller;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (controller != null) {
            controller.onPageFinished();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (enabled && controller != null) {
            controller.onClick(url);
            return true;
        }
        return false;
    }
}
