/*
 * WebView client that, when a page finishes loading, reports the bridge to the controller together
 * with its OooOOO0 flag, then clears that flag. It then adds a layout listener that repeats the
 * report on each layout change, reading the flag's value at that moment. Finally it sets the
 * controller's OooO00o state to 3 and stores the bridge in OooO0OO.
 */
package mraid.commands;

import android.view.View;
import android.webkit.WebView;

import com.pubmatic.sdk.webrendering.mraid.OooO_2;
import com.pubmatic.sdk.webrendering.ui.POBWebView;

public final class MraidWebViewClient extends AppInfoLoader {
    public final OooO_2 controller;
    public final MraidPlacement bridge;
    public final POBWebView webView;

    public MraidWebViewClient(OooO_2 controller, MraidPlacement bridge, POBWebView webView) {
        this.controller = controller;
        this.bridge = bridge;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        controller.OooO0o0(bridge, controller.OooOOO0);
        controller.OooOOO0 = false;
        this.webView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                controller.OooO0o0(bridge, controller.OooOOO0);
            }
        });
        controller.OooO00o.state = 3;
        controller.OooO0OO = bridge;
    }
}
