package app.ads7;

/**
 * A full-screen ad renderer, made per winning bid by an {@code AdSessionFactory}. It is told when
 * its full-screen view is shown or hidden.
 */
public interface AdLoader2 {
    void onFullScreenStateChanged(boolean isVisible);
}
