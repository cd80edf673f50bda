// Stand-in for com.pubmatic.sdk.webrendering.ui.POBWebView (PubMatic OpenWrap SDK): the web view ads
// render in, built on a MutableContextWrapper so it can move between activities (setBaseContext).
// OooO00o(context) makes one; OooO00o_2 is told of focus changes.
package com.pubmatic.sdk.webrendering.ui;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.webkit.WebView;

public class POBWebView extends WebView {
    /** Told when the web view gains or loses window focus. */
    public interface OooO00o_2 {
    }

    private OooO00o_2 focusChangedListener;

    public POBWebView(Context context) {
        super(context);
    }

    public static POBWebView OooO00o(Context context) {
        return new POBWebView(new MutableContextWrapper(context));
    }

    public void setBaseContext(Context context) {
        if (getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) getContext()).setBaseContext(context);
        }
    }

    public void setOnfocusChangedListener(OooO00o_2 listener) {
        this.focusChangedListener = listener;
    }
}
