/*
 * Builds a JSON log of one auction and sends it to the address held in the response's requestId.
 * The log holds fields of the request, the start time in seconds, an optional app id and, for each
 * partner in bidsByPartner, its bids with price, size and a flag marking the bid equal to the
 * response's top bid. The log is URL-encoded into a json query parameter and handed to the network
 * client. Nothing is sent when the response, its requestId or the bid map is null, or when the log
 * cannot be built or encoded. The caller sets startTime before sendNotifications, or tst is 0.
 */
package app.bid2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.network.OooOo00_2;
import com.pubmatic.sdk.common.network.POBHttpRequest;
import com.pubmatic.sdk.openwrap.core.POBRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import ad.model.AdSessionFactory;
import ad.model.BidderResult;
import app.model.AdContainer;

/**
 * Reports an auction to the response's log address (the container's requestId): the request, when it
 * started, and each partner's bids with their price, size and whether they won.
 */
public final class BidNotifier {

    @NonNull
    public final POBRequest request;

    @NonNull
    public final OooOo00_2 networkClient;

    /** When the auction started, in ms. */
    public long startTime;

    public BidNotifier(@NonNull POBRequest request, @NonNull OooOo00_2 networkClient) {
        this.request = request;
        this.networkClient = networkClient;
    }

    public void sendNotifications(@Nullable AdContainer<Bid> response, @Nullable Map<String, AdSessionFactory<Bid>> partnerConfigs,
            @Nullable Map<String, BidderResult<Bid>> bidsByPartner, @Nullable String appId) {
        // With no requestId there is no address to send to. An empty bid map still sends a log
        // with an empty partner list.
        if (response == null || response.requestId == null || bidsByPartner == null) {
            return;
        }
        JSONObject log = new JSONObject();
        try {
            log.put("pubid", request.OooO0OO);
            log.put("pid", request.profileId);
            log.put("to", request.OooO0Oo);
            // startTime is in ms and integer division keeps whole seconds, so 12345 becomes 12.
            log.put("tst", startTime / 1000);
            if (appId != null) {
                log.put("appId", appId);
            }
            JSONArray partners = new JSONArray();
            for (Map.Entry<String, BidderResult<Bid>> entry : bidsByPartner.entrySet()) {
                JSONObject partner = new JSONObject();
                partner.put("sn", entry.getKey());
                JSONArray bids = new JSONArray();
                BidderResult<Bid> result = entry.getValue();
                // A partner whose result or ad response is null still appears, with an empty ps
                // list.
                if (result != null && result.adResponse != null) {
                    for (Bid bid : result.adResponse.allBids) {
                        JSONObject bidLog = new JSONObject();
                        bidLog.put("pn", bid.partnerName);
                        bidLog.put("eg", bid.price);
                        bidLog.put("w", bid.width);
                        bidLog.put("h", bid.height);
                        // Only a bid equal to response.topBid gets 1; when topBid is null, every
                        // bid gets 0.
                        bidLog.put("wb", bid.equals(response.topBid) ? 1 : 0);
                        bids.put(bidLog);
                    }
                }
                partner.put("ps", bids);
                partners.put(partner);
            }
            log.put("s", partners);
        } catch (JSONException e) {
            POBLog.error("POBBidNotifier", "Unable to build the auction log: %s", e.getMessage());
            return;
        }
        POBHttpRequest httpRequest = new POBHttpRequest();
        try {
            // UTF-8 URL encoding keeps the JSON's quotes, braces and spaces intact in the query
            // string. requestId is used unchanged as the base address.
            httpRequest.OooOO0o = response.requestId + "?json=" + URLEncoder.encode(log.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return;
        }
        // No callbacks are passed, so the outcome of the send is not observed here.
        networkClient.OooO00o.OooO0oO(httpRequest, null, null);
    }
}
