/*
 * Checks that a two-bid OpenRTB JSON response reaches the requester's listener as one AdContainer.
 * Its bids must come in response order, and its response-level fields come from the first bid and
 * the top-level ext. The JSON is handed straight to requestSender.onSuccess instead of being
 * fetched. Robolectric supplies the application used as the requester's Context. The listener
 * keeps the container in an AtomicReference and turns any load failure into a test failure.
 */
package ad.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pubmatic.sdk.openwrap.core.POBRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.ads6.AdError2;
import app.bid2.Bid;
import app.bid2.BidRequester;
import app.bid2.Reward;
import app.model.AdContainer;

/**
 * The OpenRTB response of a bid request reaches the requester's callback as an AdContainer of its
 * bids, read by BidResponseParser.
 */
@RunWith(RobolectricTestRunner.class)
public class BidResponseParserTest {
    /**
     * The first bid is a banner marked winner with a 30 s refresh interval. The second is a video
     * whose clientconfig asks for a 3 s refresh and lists two rewards, one whole and one
     * fractional. The top-level ext sets sendallbids and the logger and tracker addresses.
     */
    private static final String RESPONSE = "{\"id\":\"req-1\",\"seatbid\":[{\"seat\":\"pubmatic\",\"bid\":["
            + "{\"id\":\"b1\",\"impid\":\"imp-1\",\"price\":1.25,\"adm\":\"<div>one</div>\",\"crid\":\"c1\",\"w\":320,\"h\":50,"
            + "\"ext\":{\"netecpm\":1.1,\"winner\":1,\"crtype\":\"banner\",\"refreshInterval\":30}},"
            + "{\"id\":\"b2\",\"impid\":\"imp-1\",\"price\":2.5,\"adm\":\"<VAST/>\",\"crid\":\"c2\",\"w\":320,\"h\":480,"
            + "\"ext\":{\"netecpm\":2.2,\"crtype\":\"video\",\"video\":{\"clientconfig\":{\"refreshinterval\":3,"
            + "\"reward\":{\"rewards\":[{\"type\":\"coins\",\"value\":\"10\"},{\"type\":\"gems\",\"value\":\"1.5\"}]}}}}}]}],"
            + "\"ext\":{\"sendallbids\":1,\"loginfo\":{\"logger\":\"https://log.example/l\",\"tracker\":\"https://log.example/t\"}}}";

    @Test
    public void responseWithTwoBidsReachesTheCallback() throws Exception {
        BidRequester requester = new BidRequester(POBRequest.OooO00o("pub-1", 1, null), RuntimeEnvironment.getApplication());
        // The anonymous listener can only write to an effectively final reference, so the
        // container is stored here for the assertions below.
        AtomicReference<AdContainer<Bid>> received = new AtomicReference<>();
        requester.setCallback(new AdLoadListener<Bid>() {
            @Override
            public void onLoadSucceeded(AdBidder<Bid> bidder, AdContainer<Bid> response) {
                received.set(response);
            }

            @Override
            public void onLoadFailed(AdBidder<Bid> bidder, AdError2 error) {
                // A load error fails the test with the error's own message, so the cause is
                // visible in the report.
                throw new AssertionError(error.message);
            }
        });

        // No looper is idled after this call, so the test relies on the callback having run before
        // onSuccess returns.
        requester.requestSender.onSuccess(new JSONObject(RESPONSE));

        AdContainer<Bid> response = received.get();
        assertNotNull(response);
        assertEquals(2, response.allBids.size());
        Bid banner = response.allBids.get(0);
        Bid video = response.allBids.get(1);
        assertEquals("b1", banner.bidId);
        assertEquals(1.25, banner.price, 0.0);
        // adSource is read from the seatbid's seat, not from anything in the bid object.
        assertEquals("pubmatic", banner.adSource);
        assertTrue(banner.isWinner);
        // duration carries the refresh interval from the bid's ext, here 30.
        assertEquals(30, banner.duration);
        assertEquals("b2", video.bidId);
        assertTrue(video.isVideo);
        // The clientconfig interval of 3 is raised to the 5 second floor; "1.5" is no whole amount.
        assertEquals(5, video.duration);
        assertEquals(java.util.List.of(new Reward("coins", 10)), video.rewards);
        // The first bid's interval applies to the response; the log info comes from ext.
        assertEquals(30, response.expiryMillis);
        // requestId and slotId hold the ext loginfo logger and tracker addresses, not the response
        // id req-1.
        assertEquals("https://log.example/l", response.requestId);
        assertEquals("https://log.example/t", response.slotId);
        assertTrue(response.cached);
    }
}
