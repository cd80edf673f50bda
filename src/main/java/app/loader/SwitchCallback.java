package app.loader;

import com.github.dranorix.activity.FestivalActivity;
import com.github.dranorix.utils.action.MiddleAction0;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Continues a messaging task by its type: type 5 (after the registration token arrives) subscribes
 * the device to the topic held as the target. As an action, type 2: billing of the festival page
 * is ready, so the page queries its prices again.
 */
public final class SwitchCallback implements SuccessContinuation<String, Void>, MiddleAction0 {
    public final Object target;
    public final int type;

    public SwitchCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public Task<Void> then(String token) {
        return FirebaseMessaging.getInstance().subscribeToTopic((String) target);
    }

    @Override
    public void call() {
        if (type == 2) {
            ((FestivalActivity) target).loadFestivalData();
        }
    }
}
