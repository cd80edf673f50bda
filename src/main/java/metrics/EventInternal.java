package metrics;

/**
 * One event waiting in the store to be sent.
 */
public abstract class EventInternal {
}
