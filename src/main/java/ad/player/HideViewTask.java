/*
 * Hides a view as INVISIBLE when run, keeping its layout space. fadeOut posts it once the fade
 * animation has finished.
 */
package ad.player;

import android.view.View;

/**
 *  HideView
 */
public final class HideViewTask implements Runnable {
    public final View view;

    public HideViewTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.INVISIBLE);
    }
}
