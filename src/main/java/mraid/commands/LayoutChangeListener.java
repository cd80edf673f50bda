package mraid.commands;

import android.view.View;

/**
 * Tells the creative its new size and position when the renderer's web view is laid out again.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final MraidRenderer renderer;

    public LayoutChangeListener(MraidRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        renderer.mraidController.OooO0o0(renderer.mraidController.OooO0OO, false);
    }
}
