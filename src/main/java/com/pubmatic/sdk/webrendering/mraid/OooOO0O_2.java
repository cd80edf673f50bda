package com.pubmatic.sdk.webrendering.mraid;

import android.view.View;

import com.pubmatic.sdk.webrendering.ui.POBWebView;

/**
 * The close button of the resize container: closes the container holding the web view.
 */
public final class OooOO0O_2 implements View.OnClickListener {

    public final OooOO0_2 resizeView;

    public final POBWebView webView;

    public OooOO0O_2(OooOO0_2 resizeView, POBWebView webView) {
        this.resizeView = resizeView;
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        resizeView.OooO00o();
    }
}
