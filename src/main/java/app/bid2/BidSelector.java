/*
 * Picks the winning bid from a list in one pass, keeping a current best that a later bid replaces
 * only when it wins.
 */
package app.bid2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ad.model.AdDescriptor;

public final class BidSelector {

    public BidSelector() {
    }
    @Nullable
    public final Bid selectBest(@NonNull List in) {
        Bid outBest = null;
        // Empty input returns null; a null first entry stays the best until a non-null bid
        // replaces it.
        if (!in.isEmpty()) {
            outBest = (Bid) in.get(0);
            for (int i = 1; i < in.size(); i++) {
                Bid b = (Bid) in.get(i);
                if (b != null) {
                    boolean isEqualPrices = false;
                    if (outBest != null) {
                        isEqualPrices = ((Bid) outBest).price == b.price;
                    }
                    if (outBest != null && isEqualPrices) {
                        // On equal prices, a positive-priced non-static bid displaces a static
                        // best (static 2.0 then non-static 2.0 picks the second); otherwise only a
                        // rank 1 bid displaces a zero-priced rank 0 best.
                        if (b.isStaticAd() || !((Bid) outBest).isStaticAd() || b.price <= 0.0) {
                            if (b.bidRank == 1 && ((Bid) outBest).bidRank == 0 && ((Bid) outBest).price == 0.0) {
                                outBest = b;
                            }
                        } else {
                            outBest = b;
                        }
                    } else if (outBest == null || ((Bid) outBest).price < b.price) {
                        outBest = b;
                    }
                }
            }
        }

        return outBest;
    }
}
