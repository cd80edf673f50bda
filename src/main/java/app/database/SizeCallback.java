package app.database;

/**
 * Receives the width and height determined for an {@link ImageTarget}.
 */
public interface SizeCallback {
    /**
     * Called when the width and height have been determined.
     *
     * @param width  The determined width.
     * @param height The determined height.
     */
    void onSizeReady(int width, int height);
}
