package app.handlers;

import android.view.View;

/**
 * Click handler with a selector. 1: the festival icon's close button hides the icon overlay it
 * belongs to (the target).
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public MultiActionClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 1) {
            ((View) target).setVisibility(View.GONE);
        }
    }
}
