package app.core3;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for a button: the view shrinks a little while it is pressed and comes back on
 * release. The touch is not consumed, so the view's click listener still runs.
 */
public final class TouchScaleListener implements View.OnTouchListener {
    private static final float PRESSED_SCALE = 0.95f;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setScaleX(PRESSED_SCALE);
                view.setScaleY(PRESSED_SCALE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setScaleX(1f);
                view.setScaleY(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
