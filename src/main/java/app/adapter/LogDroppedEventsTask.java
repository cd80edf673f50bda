/*
 * Records, inside a transaction, how many events were dropped as invalid payloads for each key.
 * The task holds a requester and a map of counts from its constructor, and `execute` forwards each
 * map entry to the requester's metrics store.
 */
package app.adapter;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import upload.HttpRequester;

import datatransport.transaction.TransactionRunner;

public final class LogDroppedEventsTask implements TransactionRunner.Transaction {
    public final HttpRequester requester;
    public final Map droppedCounts;

    public LogDroppedEventsTask(HttpRequester httpRequester, Map map) {
        this.requester = httpRequester;
        this.droppedCounts = map;
    }

    @Override
    public final Object execute() {
        HttpRequester httpRequester = this.requester;
        Map map = this.droppedCounts;
        Objects.requireNonNull(httpRequester);
        // Each key is cast to `String` and each value to `Integer`, so a map holding other types
        // fails with `ClassCastException`. An empty map records nothing and still returns null.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            httpRequester.metricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
