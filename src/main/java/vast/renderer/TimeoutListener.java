package vast.renderer;

import androidx.annotation.NonNull;

import ad.model.AdEventListener;

import ad.util.TimeoutHandler;

/**
 * A listener that implements [TimeoutHandler.TimeoutListener] to handle timeout event.
 */
public final class TimeoutListener implements TimeoutHandler.TimeoutListener {

    @NonNull
    public final VastRenderer renderer;

    /**
     * Constructor that creates an instance of [TimeoutListener].
     *
     * @param videoRenderer The [VastRenderer] associated with this timeout handler.
     */
    public TimeoutListener(@NonNull final VastRenderer videoRenderer) {
        this.renderer = videoRenderer;
    }

    /**
     * Triggered when a timeout event occurs.
     */
    @Override
    public final void onTimeout() {
        // The listener is read when the timeout fires, so whichever mediator is set at that moment
        // gets the expiry, and none if it was cleared.
        AdEventListener listener = this.renderer.adListener;
        if (listener != null) {
            listener.onAdExpired();
        }
    }
}
