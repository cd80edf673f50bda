package com.pubmatic.sdk.common.browser;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import ad.util.BrowserCallback;

/**
 * The in-app browser's answer to a page with a certificate error, shared by the buttons of its
 * warning dialog: going on loads the page anyway (val$OooO00o.proceed()), and OooO00o declines it.
 */
public final class POBInternalBrowserActivity$OooO0O0_2$OooO00o implements BrowserCallback {
    public final SslErrorHandler val$OooO00o;

    public POBInternalBrowserActivity$OooO0O0_2$OooO00o(SslErrorHandler handler) {
        this.val$OooO00o = handler;
    }

    /**
     * Closes the dialog and cancels loading the page.
     */
    public final void OooO00o(DialogInterface dialog) {
        dialog.dismiss();
        val$OooO00o.cancel();
    }
}
