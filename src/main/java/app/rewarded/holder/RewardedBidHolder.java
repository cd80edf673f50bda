/*
 * Implements AdBuilder for Bid by keeping one nullable builder listener in a public field that
 * callers assign.
 */
package app.rewarded.holder;

import androidx.annotation.Nullable;

import ad.model.AdBuilder;

import app.bid2.Bid;

public final class RewardedBidHolder implements AdBuilder<Bid> {

    @Nullable
    public BuilderListener<Bid> listener;

}
