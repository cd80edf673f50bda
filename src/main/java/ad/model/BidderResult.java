package ad.model;

import android.support.v4.media.OooO_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads6.AdError2;

import app.model.AdContainer;

import network.NetworkResult;

/**
 * Provides the result of bid request responded by particular bidder
 *
 * @param <T> {@link AdDescriptor} instance
 */
public final class BidderResult<T extends AdDescriptor> {

    /**
     * Ad response parsed for the bidder corresponding to the bid request.
     */
    @Nullable
    public AdContainer<T> adResponse;

    /**
     * Error occurred during the bid request.
     */
    @Nullable
    public AdError2 error;

    /**
     * Result of network call to the bidder.
     *
     */
    @Nullable
    public NetworkResult networkResult;

    /**
     * The parser sets adResponse on success and error on failure, so at least one of them usually
     * prints as null.
     */
    @Override
    @NonNull
    public final String toString() {
        return OooO_2.OooO0O0("POBBidderResult{adResponse=").append(adResponse).append(", error=").append(error)
                .append(", networkResult=").append(networkResult).append('}').toString();
    }
}
