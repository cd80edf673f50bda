package app.billing;

import android.app.Activity;

import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.statistics.utils.action.Action1;

/**
 * Answer of the subscription check made after a purchase update that held none of the known
 * products: when the user has no subscription either, the page's no-purchase action runs.
 */
public final class PurchaseResultHandler implements Action1<Boolean> {
    public final Activity activity;
    public final Action0 noPurchaseAction;

    public PurchaseResultHandler(Activity activity, Action0 noPurchaseAction) {
        this.activity = activity;
        this.noPurchaseAction = noPurchaseAction;
    }

    @Override
    public void call(Boolean subscribed) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!subscribed && noPurchaseAction != null) {
            noPurchaseAction.call();
        }
    }
}
