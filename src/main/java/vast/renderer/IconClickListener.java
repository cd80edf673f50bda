package vast.renderer;

import androidx.annotation.NonNull;
import androidx.appcompat.view.OooO00o_2;

import com.pubmatic.sdk.common.log.POBLog;

import ad.model.AdEventListener;

import ad.util.ClickHandler;

/**
 * A listener that implements [ClickHandler.ClickListener] to handle icon click events.
 */
public final class IconClickListener implements ClickHandler.ClickListener {

    @NonNull
    public final VastRenderer renderer;

    /**
     * Triggered when the LeaveApp event happened.
     */
    @Override
    public final void onLeaveApp() {
        VastRenderer vastRenderer = renderer;
        // Leaving the app counts as an expansion only while the renderer has not finished; after
        // that the event is dropped.
        if (!vastRenderer.finished) {
            AdEventListener listener = vastRenderer.adListener;
            if (listener != null) {
                listener.onAdExpanded();
            }
        }
    }

    /**
     * Triggered when the Open Failed event happened.
     *
     * @param url The given url as a string.
     */
    @Override
    public final void onOpenFailed(@NonNull String url) {
        // A failed open is only logged; no listener is told, so the ad state does not change.
        POBLog.warn("POBVideoRenderer", OooO00o_2.OooO00o("Unable to open icon click url :", url));
    }

    /**
     * Constructor that creates an instance of [IconClickListener].
     * @param videoRenderer The [VastRenderer] associated with this click handler.
     */
    public IconClickListener(@NonNull final VastRenderer videoRenderer) {
        this.renderer = videoRenderer;
    }
}
