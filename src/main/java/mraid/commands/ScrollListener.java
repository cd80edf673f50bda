/*
 * Scroll listener that calls the controller's OooO0oO with true on every scroll change of the
 * observed view tree.
 */
package mraid.commands;

import android.view.ViewTreeObserver;

import com.pubmatic.sdk.webrendering.mraid.OooO_2;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final OooO_2 controller;

    public ScrollListener(OooO_2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onScrollChanged() {
        controller.OooO0oO(true);
    }
}
