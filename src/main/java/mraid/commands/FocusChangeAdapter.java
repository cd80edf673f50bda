package mraid.commands;

import com.pubmatic.sdk.webrendering.ui.POBWebView;

/**
 * Focus change listener of the WebView that the MRAID renderer is linked to.
 */
public final class FocusChangeAdapter implements POBWebView.OooO00o_2 {

    /**
     * Lets focus events of the WebView reach this renderer. destroy removes the adapter from the
     * WebView.
     */
    public final MraidRenderer renderer;

    /**
     * Instantiates a focus change adapter for the WebView the creative is rendered in.
     *
     * @param renderer The renderer linked to the WebView.
     */
    public FocusChangeAdapter(MraidRenderer renderer) {
        this.renderer = renderer;
    }
}
