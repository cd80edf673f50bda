package app.handlers;

import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * The home screen's entry ad got no ad: the screen goes on as after the ad (MaxAdRevenueHandler).
 */
public final class MultiCallbackHandler implements Action0 {
    public final Action0 next;

    public MultiCallbackHandler(Action0 next) {
        this.next = next;
    }

    @Override
    public void call() {
        next.call();
    }
}
