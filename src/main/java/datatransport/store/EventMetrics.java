package datatransport.store;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import datatransport.snapshot.MetricsSnapshot;

/**
 * Event metrics object that allows clients to record event metrics and retrieve a {@link
 * MetricsSnapshot}.
 */
public interface EventMetrics {

  /**
   * Adds num dropped events under the given reason and log source name.
   */
  void recordLogEventDropped(long num, LogEventDropped.Reason reason, String logSourceName);

  MetricsSnapshot snapshot();

  void reset();
}
