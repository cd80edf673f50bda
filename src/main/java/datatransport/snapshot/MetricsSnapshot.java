package datatransport.snapshot;

/** What {@link datatransport.store.EventMetrics#snapshot()} returns: the metrics recorded so far. */
public final class MetricsSnapshot {
}
