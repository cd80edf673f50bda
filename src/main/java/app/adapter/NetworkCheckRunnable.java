/*
 * Makes one send attempt for a request. It first cleans up the event store in a transaction, then
 * checks connectivity, and then either sends the request or schedules a retry. A retry goes
 * through `RescheduleAttemptTask` in a transaction when offline, or straight to the work scheduler
 * when a `SynchronizationException` occurs. The `onDone` callback runs after every path.
 */
package app.adapter;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

import upload.HttpRequester;

import datatransport.store.EventStore;

import datatransport.transaction.TransactionRunner;

import metrics.HttpRequest;

public final class NetworkCheckRunnable implements Runnable {
    public final HttpRequester requester;
    public final HttpRequest request;
    /**
     * Attempt number passed to `sendRequest`; every retry path schedules `attempt + 1`.
     */
    public final int attempt;
    public final Runnable onDone;

    public NetworkCheckRunnable(HttpRequester httpRequester, HttpRequest httpRequest, int i, Runnable runnable) {
        this.requester = httpRequester;
        this.request = httpRequest;
        this.attempt = i;
        this.onDone = runnable;
    }

    // Sends the request when a network is available, otherwise schedules another attempt.
    @Override
    public final void run() {
        HttpRequester httpRequester = this.requester;
        HttpRequest httpRequest = this.request;
        int i = this.attempt;
        Runnable runnable = this.onDone;
        Objects.requireNonNull(httpRequester);
        try {
            TransactionRunner transactionRunner = httpRequester.transactionRunner;
            EventStore eventStore = httpRequester.eventStore;
            Objects.requireNonNull(eventStore);
            // Cleanup runs before the connectivity check, so it still happens when no network is
            // available.
            transactionRunner.runInTransaction(eventStore::cleanUp);
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) httpRequester.context.getSystemService("connectivity")).getActiveNetworkInfo();
            // A null active network counts as disconnected, the same as a network that exists but
            // is not connected.
            boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!connected) {
                httpRequester.transactionRunner.runInTransaction(new RescheduleAttemptTask(httpRequester, httpRequest, i));
            } else {
                httpRequester.sendRequest(httpRequest, i);
            }
        } catch (SynchronizationException e) {
            // When the transaction cannot run, the retry is scheduled directly, outside any
            // transaction, with the attempt raised by one; for example, 3 becomes 4.
            httpRequester.workScheduler.schedule(httpRequest, i + 1);
        } finally {
            // Because `onDone` runs in `finally`, the caller is notified even when an unchecked
            // exception escapes; that exception still propagates after the callback.
            runnable.run();
        }
    }
}
