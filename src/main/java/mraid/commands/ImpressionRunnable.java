/*
 * Runnable that the renderer posts with a delay after its view is added. When it runs, it reports
 * an impression only if the renderer still has a measurement provider, which destroy clears.
 */
package mraid.commands;

import com.pubmatic.sdk.common.viewability.POBHTMLMeasurementProvider;

/**
 * Runnable that signals the impression event to the measurement provider.
 */
public final class ImpressionRunnable implements Runnable {

    public final MraidRenderer renderer;

    public ImpressionRunnable(MraidRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        if (renderer.measurementProvider != null) {
            renderer.measurementProvider.signalAdEvent(POBHTMLMeasurementProvider.POBHTMLAdEventType.IMPRESSION);
        }
    }
}
