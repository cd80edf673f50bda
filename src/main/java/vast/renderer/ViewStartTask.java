package vast.renderer;

import com.pubmatic.sdk.common.viewability.POBVideoMeasurementProvider;

import app.callbacks2.OmidSessionListener;

/**
 * A runnable task that starts the measurement session for the renderer's player.
 */
public final class ViewStartTask implements Runnable {

    public final VastRenderer renderer;
    public final float startX;
    public final float startY;

    /**
     * Called when the task is executed.
     */
    @Override
    public final void run() {
        VastRenderer vastRenderer = renderer;
        OmidSessionListener session = vastRenderer.measurementProvider;
        // Without a measurement session the task does nothing. The tracked view is set before the
        // session starts, and the player state is reported only after start.
        if (session != null) {
            session.setTrackView(vastRenderer.vastPlayer);
            renderer.measurementProvider.OooO0oo();
            renderer.measurementProvider.start(startX, startY);

            // Only the exact value "inline" maps to NORMAL; any other value, including another
            // letter case, reports FULLSCREEN.
            POBVideoMeasurementProvider.POBVideoPlayerState playerState = "inline".equals(renderer.vastUrl)
                    ? POBVideoMeasurementProvider.POBVideoPlayerState.NORMAL
                    : POBVideoMeasurementProvider.POBVideoPlayerState.FULLSCREEN;
            renderer.measurementProvider.OooOO0O(playerState);
        }
    }

    /**
     * @param videoRenderer The [VastRenderer] associated with this task.
     * @param startX        First value passed to the measurement start.
     * @param startY        Second value passed to the measurement start.
     */
    public ViewStartTask(VastRenderer videoRenderer, float startX, float startY) {
        this.renderer = videoRenderer;
        this.startX = startX;
        this.startY = startY;
    }
}
