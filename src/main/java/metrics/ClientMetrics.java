package metrics;

/**
 * The metrics a client reports; ClientMetricsEncoder writes its value as the "clientMetrics" field.
 */
public final class ClientMetrics {
    private final Object value;

    public ClientMetrics(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
