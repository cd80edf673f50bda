package upload;

import android.content.Context;

import datatransport.store.EventStore;
import datatransport.transaction.TransactionRunner;

import metrics.HttpRequest;

/**
 * Sends the stored events of a request; the transactions in app.adapter read its parts.
 */
public class HttpRequester {
    public final Context context;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final Clock clock;
    public final TransactionRunner transactionRunner;

    public HttpRequester(Context context, EventStore eventStore, WorkScheduler workScheduler, Clock clock,
            TransactionRunner transactionRunner) {
        this.context = context;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.clock = clock;
        this.transactionRunner = transactionRunner;
    }

    /** Plans the given upload attempt for a request. */
    public interface WorkScheduler {
        void schedule(HttpRequest request, int attempt);
    }

    /** The time base the next call times are counted in. */
    public interface Clock {
        long getTime();
    }
}
