package ad.model;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import app.ads6.AdError2;

import app.model.AdContainer;

/**
 * Listener interface that notifies when quoting is completed.
 * @param <T> {@link AdDescriptor} instance
 */
@MainThread
public interface AdLoadListener<T extends AdDescriptor> {

    /**
     * Notifies that the bidder received an ad response.
     *
     * @param bidder   the bidder that produced the response
     * @param response the received ad response
     */
    void onLoadSucceeded(@NonNull AdBidder<T> bidder, @NonNull AdContainer<T> response);

    /**
     * Notifies failure to fetch bids.
     *
     * @param error {@link AdError2} reason for failure
     */
    void onLoadFailed(@NonNull AdBidder<T> bidder, @NonNull AdError2 error);
}
