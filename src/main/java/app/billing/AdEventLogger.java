package app.billing;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options shared by the app's image loads.
 */
public final class AdEventLogger {
    private AdEventLogger() {
    }

    /**
     * Options that show the given drawable while the image loads.
     */
    public static RequestOptions requestOptionsOf(int placeholderResId) {
        return RequestOptions.placeholderOf(placeholderResId);
    }
}
