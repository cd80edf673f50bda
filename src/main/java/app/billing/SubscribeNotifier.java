package app.billing;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.entity.SubEvent;
import com.melvalia.today.fun.statistics.utils.action.Action1;

import app.core2.SubscriptionStatus;

/**
 * Posted on the main thread with the outcome of the subscription check: the user's subscription
 * status follows what the billing answered (3 subscribed, 0 not), the app's flags are re-read, a
 * user who has just become subscribed is announced with a SubEvent (screens drop their ads), then
 * the listener hears the outcome.
 */
public final class SubscribeNotifier implements Runnable {
    public final Action1 listener;
    public final boolean subscribed;

    public SubscribeNotifier(Action1 listener, boolean subscribed) {
        this.listener = listener;
        this.subscribed = subscribed;
    }

    @Override
    public void run() {
        boolean wasSubscribed = SubscriptionStatus.isSubscribed();
        SubscriptionStatus.getInstance().setSubStatus(subscribed ? 3 : 0);
        App.refreshAppState();
        if (subscribed && !wasSubscribed) {
            App.post(new SubEvent());
        }
        if (listener != null) {
            listener.call(subscribed);
        }
    }
}
