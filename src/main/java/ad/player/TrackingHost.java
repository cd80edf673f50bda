package ad.player;

/**
 * The player a {@link TrackingEventRegistry} keeps the offset tracking URLs for.
 */
public interface TrackingHost {
}
