package app.media;

/**
 * A media load event (the load's information) handed to the media source listeners.
 */
public final class LoadEvent {
}
