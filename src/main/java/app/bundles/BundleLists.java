package app.bundles;

import android.os.Bundle;

import com.google.android.exoplayer2.OooOO0O_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for lists of bundled values.
 */
public final class BundleLists {

    private BundleLists() {
    }

    /** Rebuilds each bundle of the list with the creator, in the list's order. */
    public static List<OooOO0O_2> fromBundleList(OooOO0O_2.OooO00o_2 creator, List<Bundle> bundles) {
        List<OooOO0O_2> values = new ArrayList<>(bundles.size());
        for (Bundle bundle : bundles) {
            values.add(creator.fromBundle_2(bundle));
        }
        return values;
    }
}
