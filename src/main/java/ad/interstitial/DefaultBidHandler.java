package ad.interstitial;

import androidx.annotation.Nullable;

import app.bid2.Bid;

/**
 * The handler an AdInterstitial installs for itself. It holds the interstitial's show listener, which
 * has no callbacks; a failed bid load is reported by the interstitial itself (BidsListener).
 */
public final class DefaultBidHandler extends BidHandler {
    @Nullable
    public AdEventListener showListener;

    @Override
    public void onBid(@Nullable Bid bid) {
    }

    @Override
    public void onNoBid() {
    }
}
