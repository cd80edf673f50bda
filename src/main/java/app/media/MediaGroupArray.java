package app.media;

import com.google.android.exoplayer2.OooOO0O_2;

/**
 * The media groups of a source, in order; BundleDecoder rebuilds it from the bundle list under
 * KEY_GROUPS.
 */
public final class MediaGroupArray implements OooOO0O_2 {

    public static final String KEY_GROUPS = "groups";

    public final MediaGroup[] groups;

    public MediaGroupArray(MediaGroup... groups) {
        this.groups = groups;
    }
}
