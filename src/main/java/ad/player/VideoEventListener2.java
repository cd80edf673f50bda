package ad.player;

/**
 * Listener a VAST player reports its playback to; the video renderer is one.
 */
public interface VideoEventListener2 {
}
