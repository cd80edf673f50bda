package app.ads.tasks;

import com.github.dranorix.activity.FestivalActivity;
import com.github.dranorix.utils.action.MiddleAction0;

/**
 * Runs when a subscription is bought; kind picks the branch. 2: the festival page has done its
 * work and closes.
 */
public final class CallbackAdapter implements MiddleAction0 {
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void call() {
        switch (kind) {
            case 2: {
                FestivalActivity activity = (FestivalActivity) target;
                activity.finish();
                return;
            }
            default:
        }
    }
}
