// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served; the app names its class in package
// util): a set of int flags, kept as the flags set true.
package util;

import android.util.SparseBooleanArray;

public final class FlagSet {
    public final SparseBooleanArray flags;

    public FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
