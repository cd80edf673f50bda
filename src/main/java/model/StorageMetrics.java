package model;

/** Storage metrics of the event store, written by metrics.StorageMetricsEncoder as field 1. */
public final class StorageMetrics {
    public final Object value;

    public StorageMetrics(Object value) {
        this.value = value;
    }
}
