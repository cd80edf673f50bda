package app.ads2;

import com.evtavia.fcm.beans.DialogBeans;
import com.melvalia.today.fun.statistics.utils.action.Action0;

import app.messaging.DialogMessageManager;

/**
 * Runs after a task on its target, by type: type 4 (a local dialog's notification was posted)
 * records the dialog as shown.
 */
public final class RevenueTask implements Action0 {
    public final Object target;
    public final int type;

    public RevenueTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void call() {
        if (type == 4) {
            DialogMessageManager.getInstance().markDialogShown(((DialogBeans) target).getId());
        }
    }
}
