/*
 * Rebuilds a MediaGroupArray from a Bundle for the OooOO0O_2.OooO00o_2 interface, and provides a
 * static StringBuilder helper.
 */
package app.billing2;

import android.os.Bundle;

import com.google.android.exoplayer2.OooOO0O_2;

import java.util.ArrayList;

import app.media.MediaGroup;
import app.media.MediaGroupArray;

import app.bundles.BundleLists;

public final class BundleDecoder implements OooOO0O_2.OooO00o_2 {

    public static final BundleDecoder INSTANCE = new BundleDecoder();

    /**
     * Appends value and then text to builder, copies the builder's full content into buffer, and
     * returns a new builder that holds only additional. For example, builder "a" with 5 and "x"
     * leaves buffer ending in "a5x".
     */
    public static StringBuilder appendAndWrap(StringBuilder builder, int value, String text, StringBuffer buffer, String additional) {
        builder.append(value);
        builder.append(text);
        buffer.append(builder.toString());
        return new StringBuilder().append(additional);
    }
    @Override
    public OooOO0O_2 fromBundle_2(Bundle bundle) {
        ArrayList<Bundle> textTrackStyleChildBundle3 = bundle.getParcelableArrayList(MediaGroupArray.KEY_GROUPS);
        // A missing list under KEY_GROUPS yields an empty MediaGroupArray rather than null.
        return textTrackStyleChildBundle3 == null
                ? new MediaGroupArray()
                : new MediaGroupArray((MediaGroup[]) BundleLists.fromBundleList(MediaGroup.CREATOR, textTrackStyleChildBundle3).toArray(new MediaGroup[0]));
    }
}
