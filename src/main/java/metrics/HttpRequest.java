package metrics;

/**
 * The destination a stored event is sent to; events, their next call time and their upload
 * attempts are kept per request.
 */
public abstract class HttpRequest {
}
