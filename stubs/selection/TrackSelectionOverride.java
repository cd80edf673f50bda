// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served; the app names its class in package
// selection): the tracks chosen from a track group, and the Bundle keys of its two fields.
package selection;

import com.google.android.exoplayer2.OooOO0O_2;

import java.util.List;

import source.TrackGroup;

public final class TrackSelectionOverride implements OooOO0O_2 {
    public static final String FIELD_TRACK_GROUP = "track_group";
    public static final String FIELD_TRACKS = "tracks";

    public final TrackGroup trackGroup;
    public final List<Integer> trackIndices;

    public TrackSelectionOverride(TrackGroup trackGroup, List<Integer> trackIndices) {
        this.trackGroup = trackGroup;
        this.trackIndices = trackIndices;
    }
}
