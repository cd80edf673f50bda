/*
 * Completion listener for a Google Play services Task that reports success or failure as a
 * statistics event tagged with the FcmManager's user config default name.
 */
package app.network;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import app.strings.StringTable;

import app.push.FcmManager;

import app.statistics2.LogStatistics;

public final class BillingTaskListener implements OnCompleteListener {

    public final FcmManager callback;

    public BillingTaskListener(FcmManager callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        FcmManager callback = this.callback;
        // A null FcmManager throws here, outside the try, so the exception propagates to the
        // caller.
        Objects.requireNonNull(callback);

        try {
            // Without a user config nothing is reported; errors while reporting are printed, not
            // rethrown.
            if (callback.userConfig != null) {
                if (task.isSuccessful()) {
                    LogStatistics.reportEventWithPair((StringTable.decode(-7805123594436L)), callback.userConfig.getDefaultName(), StringTable.decode(-7873843071172L));
                } else {
                    LogStatistics.reportEventWithPair((StringTable.decode(-7908202809540L)), callback.userConfig.getDefaultName(), StringTable.decode(-7976922286276L));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
