/*
 * After an auction, walks each source's bidder result and removes the winning bid from that
 * source's received bids. For each source that still has bids or reported an error, it writes the
 * auction id and, when there is a winner, the winner's price into an error's extras. It then
 * releases that source's session factory if the source returned a bid list. The factory map is
 * looked up by the same source keys as the result map, and the result map is cleared at the end,
 * so callers must read it beforehand.
 */
package app.bid2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.network.POBNetworkHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads6.AdError2;

import ad.model.AdSessionFactory;
import ad.model.BidderResult;

import app.model.AdContainer;

public final class AuctionNotifier {

    @SuppressWarnings({"deprecation", "ConstantConditions"})
    public static void notifyAuctionWinners(@NonNull POBNetworkHandler networkHandler,
                                     @Nullable final Bid winningBid,
                                     @NonNull String auctionId,
                                     @NonNull AdError2 error,
                                     @NonNull Map<String, BidderResult<Bid>> bidderResult,
                                     @NonNull Map<String, AdSessionFactory<Bid>> factoryMap) {
        // Loop through all results, drop the winning bid and release the factory of each losing source
        for (Map.Entry<String, BidderResult<Bid>> entry : bidderResult.entrySet()) {
            final String source = entry.getKey();
            final BidderResult<Bid> resultObject = entry.getValue();
            // A null result entry gives no error and no bids, so that source is skipped below.
            final AdError2 adError = resultObject != null ? resultObject.error : null;

            final AdContainer<Bid> response = resultObject != null ? resultObject.adResponse : null;
           List<Bid> recievedBids = response != null ? response.allBids : null;


            if (recievedBids != null && recievedBids.size() > 0) {
                // remove relies on Bid.equals, which matches by bidId, and it changes the
                // response's own list by dropping the first bid with the winner's bidId.
                recievedBids.remove(winningBid);
            }

            // Checked after the removal, so a source whose only bid was the winner and which has
            // no error is skipped here, and its factory is not released.
            if ((recievedBids == null || recievedBids.size() <= 0) && adError == null) {
                // no bids and no error, nothing to report for this source
                continue;
            }

            // The source's own error takes precedence; otherwise the shared error passed in is
            // used, so its extras are rewritten with the same values for each such source.
            AdError2 winningBidError = adError != null ? adError : error;

            if (winningBidError.extras == null) {
                winningBidError.extras = new HashMap<>();
            }

            winningBidError.extras.put("AUCTION_ID", auctionId);

            // add the winning bid price to error object
            if (winningBid != null) {
                double winningBidPrice = winningBid.price;

                if (winningBidError.extras == null) {
                    winningBidError.extras = new HashMap<>();
                }

                winningBidError.extras.put("AUCTION_PRICE", winningBidPrice);
            }

            AdSessionFactory<Bid> adSessionFactory = factoryMap.get(source);

            // An error-only source with no bid list keeps its factory; a source that returned a
            // list is released even if the list is now empty.
            if (adSessionFactory != null && recievedBids != null) {
                adSessionFactory.release();
            }
        }

        // done with bidder result, clear it
        bidderResult.clear();
    }

    /**
     * Releases the factory that produced the winning bid.
     */
    public static void notifySingleBid(@NonNull POBNetworkHandler networkHandler,
                                @NonNull Bid winningBid,
                                @NonNull AdSessionFactory<Bid> factory) {
        List<Bid> filteredBids = new ArrayList<>();
        filteredBids.add(winningBid);
        factory.release();
    }
}
