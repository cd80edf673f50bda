package app.download;

/**
 * A callback that receives one value: the body stream on success, the exception on failure.
 */
public interface ValueCallback2 {
    void call(Object value);
}
