/*
 * Checks that BidSelector.selectBest picks the highest-priced bid, and that at a tied price a bid
 * whose ad type is not "static" wins; assertSame demands the very instance passed in, not an equal
 * copy.
 */
package app.bid2;

import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

/** The bid selector picks the winning bid of an auction. */
public class BidSelectorTest {
    private static Bid bid(double price, String adType) {
        Bid bid = new Bid();
        bid.price = price;
        bid.adType = adType;
        return bid;
    }

    @Test
    public void highestPriceWins() {
        Bid best = bid(3.0, "video");
        // The winner sits in the middle of the list, so neither the first nor the last position
        // decides the result.
        assertSame(best, new BidSelector().selectBest(Arrays.asList(bid(1.5, "banner"), best, bid(2.0, "banner"))));
    }

    @Test
    public void atEqualPriceANonStaticBidBeatsAStaticOne() {
        Bid dynamic = bid(2.0, "dynamic");
        assertSame(dynamic, new BidSelector().selectBest(Arrays.asList(bid(2.0, "static"), dynamic)));
    }
}
