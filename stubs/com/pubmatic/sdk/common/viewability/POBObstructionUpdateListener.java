// Stand-in for com.pubmatic.sdk.common.viewability.POBObstructionUpdateListener (PubMatic OpenWrap
// SDK): told of views that cover an ad on purpose.
package com.pubmatic.sdk.common.viewability;

import android.view.View;

public interface POBObstructionUpdateListener {
    enum POBFriendlyObstructionPurpose {
        CLOSE_AD
    }

    void addFriendlyObstructions(View view, POBFriendlyObstructionPurpose purpose);

    void removeFriendlyObstructions(View view);
}
