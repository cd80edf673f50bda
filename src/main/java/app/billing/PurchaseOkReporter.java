package app.billing;

import com.melvalia.today.fun.App;

import app.helper.AdClickReporter;

/**
 * Runs after a purchase went through: sends the cached statistics records (among them the
 * subscription page's impression and click records) at once.
 */
public final class PurchaseOkReporter implements Runnable {
    @Override
    public void run() {
        AdClickReporter.uploadCachedLogs(App.getAppContext());
    }
}
