package app.callbacks;

import com.github.dranorix.utils.action.MiddleAction0;
import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * Hands the billing's price-update action to the web page's callback.
 */
public final class AdRevenueAdapter implements Action0 {
    public final MiddleAction0 action;

    public AdRevenueAdapter(MiddleAction0 action) {
        this.action = action;
    }

    @Override
    public final void call() {
        if (action != null) {
            action.call();
        }
    }
}
