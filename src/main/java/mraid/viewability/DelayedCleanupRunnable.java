/*
 * Holds one controller and, when run, destroys its web view, which cannot be used again
 * afterwards.
 */
package mraid.viewability;

/**
 * Destroys a released ad's web view.
 */
public final class DelayedCleanupRunnable implements Runnable {

    public final WebViewController controller;

    public DelayedCleanupRunnable(WebViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.webView.destroy();
    }
}
