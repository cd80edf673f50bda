/*
 * Passes visibility changes on to the full-screen activity, keyed by the owning renderer's
 * hashCode. It does so only when that renderer has a full-screen config that is enabled.
 */
package melvovia.interstitial;

import com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity;

import mraid.viewability.VisibilityListener;

public final class InterstitialFocusListener
        implements VisibilityListener {
    public final InterstitialRenderer owner;

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        InterstitialRenderer renderer = this.owner;

        if (renderer.fullScreenConfig != null && renderer.fullScreenConfig.enabled) {
            POBFullScreenActivity.OooO0OO(
                    renderer.context, renderer.hashCode(), isVisible);
        }
    }

    public InterstitialFocusListener(InterstitialRenderer owner) {
        this.owner = owner;
    }
}
