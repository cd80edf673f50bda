package ad.player;

/**
 * Marker interface with no methods, so implementers supply nothing.
 */
public interface CloseListener {
}
