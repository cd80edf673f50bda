package ad.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import app.model.AdContainer;

/**
 * Implementations report results through the callback set with setCallback.
 */
public interface AdBidder<T extends AdDescriptor>{

    /**
     * @return the results of all the bidders, keyed by identifier
     */
    @NonNull
    Map<String, BidderResult<T>> getBidders();

    void reset();

    @Nullable
    String getIdentifier();

    @Nullable
    AdContainer<T> getAdResponse();

    /**
     * Passing null is allowed and removes the listener.
     */
    void setCallback(@Nullable AdLoadListener<T> callback);

    void destroy();
}
