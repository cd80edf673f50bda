/*
 * Consumes every touch event by returning true, so the view's own touch handling and click
 * listeners never receive them.
 */
package ad.player;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
