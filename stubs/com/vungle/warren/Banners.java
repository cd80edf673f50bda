// Stand-in for com.vungle.warren.Banners (Vungle SDK): a banner load fills at once (or fails with
// NO_SERVE while StandIn.noFill is set); the banner is a blank view that reports start and viewed.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;
import java.util.HashSet;
import java.util.Set;

public class Banners {
    private static final Set<String> loaded = new HashSet<>();

    public static void loadBanner(String placementId, BannerAdConfig config, LoadAdCallback callback) {
        StandIn.post(() -> {
            if (StandIn.noFill) {
                callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            } else {
                loaded.add(placementId);
                callback.onAdLoad(placementId);
            }
        });
    }

    public static VungleBanner getBanner(String placementId, BannerAdConfig config, PlayAdCallback callback) {
        if (Vungle.context == null || !loaded.remove(placementId)) {
            return null;
        }
        VungleBanner banner = new VungleBanner(Vungle.context);
        StandIn.post(() -> {
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
        });
        return banner;
    }
}
