// Stand-in for com.pubmatic.sdk.webrendering.ui.POBWebView (PubMatic OpenWrap SDK): the web view ads
// render in, built on a MutableContextWrapper so it can move between activities (setBaseContext).
// OooO00o(context) makes one; OooO00o_2 is told of focus changes, OooO0O0_2 of the back key.
package com.pubmatic.sdk.webrendering.ui;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.webkit.WebView;

public class POBWebView extends WebView {
    /** Told when the web view gains or loses window focus. */
    public interface OooO00o_2 {
    }

    /** Told when the back key is pressed in the web view. */
    public interface OooO0O0_2 {
        void OooO00o();
    }

    private OooO00o_2 focusChangedListener;
    private OooO0O0_2 backPressListener;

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

    public void setWebViewBackPress(OooO0O0_2 listener) {
        this.backPressListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && backPressListener != null) {
            backPressListener.OooO00o();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
