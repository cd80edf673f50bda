package app.drawable;

import com.github.dranorix.utils.action.MiddleAction0;
import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * Hands the billing's purchase-done action to the web page's success callback.
 */
public final class CallbackForwarder implements Action0 {
    public final MiddleAction0 action;

    public CallbackForwarder(MiddleAction0 action) {
        this.action = action;
    }

    @Override
    public final void call() {
        if (action != null) {
            action.call();
        }
    }
}
