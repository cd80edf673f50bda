package ad.util;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Opens a clicked ad URL in the external browser and tells its listener whether the user left the
 * app or the URL could not be opened.
 */
public final class ClickHandler {

    /**
     * Told the outcome of each {@link #open(String)}.
     */
    public interface ClickListener {
        void onOpenFailed(@NonNull String url);

        void onLeaveApp();
    }

    @NonNull
    public final Context context;

    @NonNull
    public final ClickListener listener;

    public ClickHandler(@NonNull Context context, @NonNull ClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void open(@NonNull String url) {
        if (AppUtils.openInBrowser(context, url)) {
            listener.onLeaveApp();
        } else {
            listener.onOpenFailed(url);
        }
    }
}
