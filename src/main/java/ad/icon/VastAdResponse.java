package ad.icon;

import androidx.annotation.Nullable;

import com.pubmatic.sdk.video.vastmodels.POBVastAd;

import java.util.List;

/**
 * The ads a VAST document holds, in document order.
 */
public final class VastAdResponse {
    @Nullable
    public List<POBVastAd> ads;
}
