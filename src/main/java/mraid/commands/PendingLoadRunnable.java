package mraid.commands;

/**
 * Runnable that updates the placement state and notifies the MRAID controller once the view is added.
 */
public final class PendingLoadRunnable implements Runnable {

    public final MraidRenderer renderer;

    public PendingLoadRunnable(MraidRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        // Update the state before notifying the controller
        if (renderer.ready) {
            renderer.mraidBridge.state = 1;
        }
        renderer.mraidController.OooO0o0(renderer.mraidBridge, renderer.ready);
        // ready is set by addView. Clearing it makes any later notification pass false.
        renderer.ready = false;
    }
}
