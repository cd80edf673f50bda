// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served; the app names its class in package
// stats): the sliding window of bandwidth samples DefaultBandwidthMeter keeps.
package stats;

import java.util.ArrayList;

/**
 * The window of recent bandwidth samples a bandwidth meter estimates from: the samples, the order
 * they are sorted in (-1 when not sorted), where the next sample goes, and the samples' total
 * weight.
 */
public final class BandwidthSampleState {
    public final ArrayList<Object> samples = new ArrayList<>();
    public int sortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;
}
