package app.misc;

import com.github.dranorix.utils.action.MiddleAction0;
import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * Hands the billing's purchase-done action to the caller's callback.
 */
public final class CallbackAdapter implements Action0 {
    public final MiddleAction0 action;

    public CallbackAdapter(MiddleAction0 action) {
        this.action = action;
    }

    @Override
    public final void call() {
        if (action != null) {
            action.call();
        }
    }
}
