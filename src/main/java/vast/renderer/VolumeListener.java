package vast.renderer;

import com.pubmatic.sdk.common.viewability.POBVideoMeasurementProvider;

/**
 * Holds the renderer and a volume level for the measurement provider.
 */
public final class VolumeListener implements POBVideoMeasurementProvider.OooO00o_2 {

    public final VastRenderer renderer;
    /**
     * The volume is stored as given; no range check is made here.
     */
    public final float measureVolume;

    /**
     * @param videoRenderer The [VastRenderer] associated with this volume listener.
     * @param measureVolume The volume level as a float.
     */
    public VolumeListener(VastRenderer videoRenderer, float measureVolume) {
        this.renderer = videoRenderer;
        this.measureVolume = measureVolume;
    }
}
