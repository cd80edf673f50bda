package app.player;

/**
 * Callbacks handed to the player's listener set.
 */
public final class PlayerCallbacks {
    private PlayerCallbacks() {
    }

    /**
     * Called once for each listener of the set with that listener.
     */
    public interface Listener {
        void invoke(Object listener);
    }
}
