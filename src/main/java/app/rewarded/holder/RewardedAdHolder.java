/*
 * Implements BidListenerProvider for Bid by keeping one nullable listener in a public field that
 * callers assign directly.
 */
package app.rewarded.holder;

import androidx.annotation.Nullable;

import ad.model.BidListenerProvider;

import app.bid2.Bid;

public final class RewardedAdHolder implements BidListenerProvider<Bid> {

    @Nullable
    public Listener<Bid> listener;

}
