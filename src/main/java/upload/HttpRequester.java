package upload;

import android.content.Context;

import datatransport.store.EventMetrics;
import datatransport.store.EventStore;
import datatransport.store.PersistedEvent;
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
    public final EventMetrics metricsStore;

    public HttpRequester(Context context, EventStore eventStore, WorkScheduler workScheduler, Clock clock,
            TransactionRunner transactionRunner, EventMetrics metricsStore) {
        this.context = context;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.clock = clock;
        this.transactionRunner = transactionRunner;
        this.metricsStore = metricsStore;
    }

    /**
     * Sends the stored events of a request. No transport backend is registered here, so a batch is
     * answered as one for an unknown backend: its events are recorded as failed.
     */
    public void sendRequest(HttpRequest request, int attempt) {
        Iterable<PersistedEvent> batch = transactionRunner.runInTransaction(() -> eventStore.loadBatch(request));
        if (!batch.iterator().hasNext()) {
            return;
        }
        transactionRunner.runInTransaction(() -> {
            eventStore.recordFailure(batch);
            return null;
        });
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
