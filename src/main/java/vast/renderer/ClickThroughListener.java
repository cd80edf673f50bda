package vast.renderer;

import androidx.annotation.NonNull;
import androidx.appcompat.view.OooO00o_2;

import com.pubmatic.sdk.common.log.POBLog;

import ad.model.AdEventListener;

import ad.util.ClickHandler;

/**
 * A listener that implements [ClickHandler.ClickListener] to handle click through events.
 */
public final class ClickThroughListener implements ClickHandler.ClickListener {

    @NonNull
    public final VastRenderer renderer;

    /**
     * Triggered when the Open Failed event happened.
     *
     * @param url The given url as a string.
     */
    @Override
    public final void onOpenFailed(@NonNull String url) {
        // Failures are logged under the video renderer tag and otherwise ignored.
        POBLog.warn("POBVideoRenderer", OooO00o_2.OooO00o("Unable to open ", url));
    }

    /**
     * Constructor that creates an instance of [ClickThroughListener].
     *
     * @param videoRenderer The [VastRenderer] associated with this click handler.
     */
    public ClickThroughListener(@NonNull final VastRenderer videoRenderer) {
        this.renderer = videoRenderer;
    }

    /**
     * Triggered when the LeaveApp event happened.
     */
    @Override
    public final void onLeaveApp() {
        // Unlike the icon click listener, this reports expansion without checking the renderer's
        // finished flag.
        AdEventListener listener = this.renderer.adListener;
        if (listener != null) {
            listener.onAdExpanded();
        }
    }
}
