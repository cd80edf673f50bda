package app.bid2;

import androidx.annotation.Nullable;

/**
 * Receives the outcome of an auction: the winning bid, or null when there was no winner.
 */
public abstract class BidEvent {
    public abstract void onBid(@Nullable Bid bid);
}
