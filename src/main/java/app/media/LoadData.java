package app.media;

/**
 * The data of a media load handed to the media source listeners.
 */
public final class LoadData {
}
