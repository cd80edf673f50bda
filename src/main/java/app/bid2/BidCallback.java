/*
 * Main-thread callback that receives either a bid, which may be null, or a no-bid notification.
 */
package app.bid2;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

@MainThread
public abstract class BidCallback {
    public abstract void onBid(@Nullable Bid bid);
    public abstract void onNoBid();
}
