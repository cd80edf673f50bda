package app.ads.state;

/**
 * The push configuration of the user: the name reported with push events, and whether local
 * dialog notifications are shown for it.
 */
public interface Platform {
    String getDefaultName();

    boolean isSupported();
}
