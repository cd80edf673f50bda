package app.ads7;

/**
 * A full-screen ad renderer, made per winning bid by an {@code AdSessionFactory}.
 */
public interface AdLoader2 {
}
