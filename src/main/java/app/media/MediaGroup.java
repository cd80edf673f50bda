package app.media;

import android.os.Bundle;

import com.google.android.exoplayer2.OooOO0O_2;

/**
 * One group of media tracks, as read back from its bundle.
 */
public final class MediaGroup implements OooOO0O_2 {

    /** Rebuilds a group from the bundle it was saved in. */
    public static final OooOO0O_2.OooO00o_2 CREATOR = MediaGroup::new;

    public final Bundle bundle;

    public MediaGroup(Bundle bundle) {
        this.bundle = bundle;
    }
}
