package app.ads2;

import com.evtavia.fcm.beans.DialogBeans;
import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoActivity;

import app.messaging.DialogMessageManager;

/**
 * Actions the video paywall hands to the billing; kind picks which. 1: a purchase update held no product of the
 * page and the user has no subscription, so the page says the payment failed. 4: a local dialog's
 * notification was posted, so the dialog counts as shown.
 */
public final class RevenueTask implements Action0 {
    public final Object target;
    public final int kind;

    public RevenueTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void call() {
        if (kind == 4) {
            DialogMessageManager.getInstance().markDialogShown(((DialogBeans) target).getId());
            return;
        }
        SubscribeVideoActivity activity = (SubscribeVideoActivity) target;
        if (!activity.isDestroyed()) {
            activity.showToast("Payment fail, please try again.");
        }
    }
}
