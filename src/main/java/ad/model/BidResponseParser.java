/*
 * Turns the bidding server's reply into bids and reports the outcome to the waiting requester. The
 * constructor installs this parser as the listener of both the ad builder and the listener
 * provider, so onSuccess can reach back to it through those holders. A network failure enters
 * through OooO00o and a reply through onSuccess. Both paths end either in notifyError, which
 * records the error on the requester's pending result and calls onLoadFailed, or in a success path
 * that stores a rebuilt AdContainer on that result and calls onLoadSucceeded. While the installed
 * parser's responseListener is null, both outcomes are dropped.
 */
package ad.model;

import android.support.v4.media.OooO_2;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.network.POBNetworkHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ads6.AdError2;

import app.model.AdContainer;

import network.NetworkResult;

import ad.util.AppUtils;

import app.bid2.Bid;
import app.bid2.BidRequester;
import app.bid2.Reward;

import app.rewarded.holder.RewardedBidHolder;
import app.rewarded.holder.RewardedAdHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the network handler's callback interfaces and both listener marker types, so one
 * instance is the callback target for the network request and for both holders.
 */
public final class BidResponseParser<AdDescriptorType extends AdDescriptor> implements POBNetworkHandler.OooO0O0_2, BidListenerProvider.Listener<AdDescriptorType>, AdBuilder.BuilderListener<AdDescriptorType>, POBNetworkHandler.OooO0OO_2 {

    @Nullable
    public NetworkResult networkResult;

    // Listener notified with the parsed bidding result or error
    @Nullable
    public ResponseListener<AdDescriptorType> responseListener;

    // Context information for the bidding process
    @NonNull
    public final BidderContext context;
    // Reference to the network handler for performing asynchronous operations
    @NonNull
    public final POBNetworkHandler networkHandler;
    // Adapter instance responsible for building response data
    @NonNull
    public final AdBuilder<AdDescriptorType> adBuilder;
    // Provider that parses the server response and reports back to this parser
    @NonNull
    public final BidListenerProvider<AdDescriptorType> listenerProvider;

    /**
     * The builder must be a RewardedBidHolder and the provider a RewardedAdHolder, or the casts
     * below throw ClassCastException. Each holder's listener field is overwritten with this
     * parser, replacing any earlier listener. onSuccess later reads that field back from the
     * holder to find the parser and its builder.
     */
    public BidResponseParser(@NonNull BidderContext context, @NonNull BidListenerProvider<AdDescriptorType> provider, @NonNull AdBuilder<AdDescriptorType> adBuilder, @NonNull POBNetworkHandler handler) {

        this.context = context;
        this.networkHandler = handler;
        this.adBuilder = adBuilder;
        ((RewardedBidHolder) adBuilder).listener = (AdBuilder.BuilderListener) this;
        this.listenerProvider = provider;
        ((RewardedAdHolder) provider).listener = (BidListenerProvider.Listener) this;

    }

     // Network response error
     @Override
     public final void OooO00o(@NonNull AdError2 error) {
         // Logs the message and hands the error to notifyError, the same path the parsing failures
         // in onSuccess take.
         POBLog.debug("POBCommunicator", "Failed to receive an Ad response from server - %s", error.message);
         notifyError(error);
     }

     /**
      * Reports a failure to the requester behind responseListener, which is cast to
      * BidRequester.ResponseListener. The error is first stored on the requester's pending
      * BidderResult, when there is one, so later readers of that result see why it failed. Then
      * the requester's callback gets onLoadFailed with the requester as the bidder. With no
      * responseListener the error is neither stored nor delivered.
      */
     public final void notifyError(@NonNull AdError2 error) {
        ResponseListener responseListener = this.responseListener;
        BidRequester requester;
        BidderResult<Bid> pendingResponse;
        if (responseListener != null) {
            requester = ((BidRequester.ResponseListener) responseListener).requester;
            pendingResponse = requester.pendingResponse;
            if (pendingResponse != null) {
                pendingResponse.error = error;
            }
            // Notify the callback if it's not null
            AdLoadListener<Bid> callback = requester.callback;
            if (callback != null) {
                callback.onLoadFailed(requester, error);
            }
        }
     }

     @Override
     public final void onSuccess(@Nullable Object json) {

         // The cast assumes the handler delivers a JSONObject; a null json is allowed and leads to
         // the error branch at the bottom.
         JSONObject response = (JSONObject) json;
         if (response != null) {
             POBLog.debug("POBCommunicator", "Successfully received Ad response from server - %s", response.toString());
         }

         // The provider is read back as the concrete holder because its listener field, set in the
         // constructor, is how this method finds the parser to continue with.
         RewardedAdHolder holder = (RewardedAdHolder) listenerProvider;
         POBLog.debug("PMResponseParser", "response :%s",response);
         if(response != null) {

             // The built container supplies the starting lists, top bids, ids and expiry; the
             // reply's own ext block and seatbid array then override or extend them.
             AdContainer.Builder builder = new AdContainer.Builder<>(response);
             BidListenerProvider.Listener<Bid> parserListener = holder.listener;
             if (parserListener != null) {
                 AdContainer parsedResponse = builder.build();
                 // Normally this same parser, as installed by the constructor; its adBuilder is
                 // read back as a RewardedBidHolder below.
                 BidResponseParser parser = (BidResponseParser) parserListener;
                 List bids = parsedResponse.allBids;
                 List nextBids = parsedResponse.bids;
                 List otherBids = parsedResponse.fallbackBids;
                 AdDescriptor primaryBid = parsedResponse.topBid;
                 // These local copies go into the rebuilt container unless the ext parsing below
                 // replaces logger, tracker or sendAllBids.
                 String logger = parsedResponse.requestId;
                 String tracker = parsedResponse.slotId;
                 int refreshInterval = parsedResponse.expiryMillis;
                 JSONObject responseJson = parsedResponse.json;
                 boolean sendAllBids = parsedResponse.cached;
                 AdDescriptor secondaryBid = parsedResponse.secondBid;
                 AdBuilder parserBuilder = parser.adBuilder;
                 new ArrayList<>();
                 RewardedBidHolder bidsBuilder = (RewardedBidHolder) parserBuilder;
                 AdBuilder.BuilderListener<Bid> builderListener = bidsBuilder.listener;
                 // Without a builder listener there is no parser to report through, so the reply
                 // is dropped after logging and no callback fires.
                 if (builderListener == null) {
                     POBLog.error("POBBidsBuilder", "Listener is null, execution of Wrapper ad builder gets break.");
                 } else if (responseJson != null) {
                     try {
                         // The getters throw when ext, loginfo, logger or tracker is missing, and
                         // any values already assigned stay. For example, an ext with sendallbids
                         // 1 but no loginfo sets sendAllBids to true while logger and tracker keep
                         // the built container's values.
                         JSONObject ext = responseJson.getJSONObject("ext");
                         // A missing sendallbids reads as 0 and so as false; any nonzero number
                         // means true.
                         sendAllBids = ext.optInt("sendallbids") != 0;
                         JSONObject logInfo = ext.getJSONObject("loginfo");
                         logger = logInfo.getString("logger");
                         tracker = logInfo.getString("tracker");
                     } catch (JSONException e) {
                         POBLog.error("POBBidsBuilder", "Unable to fetch logger and tracker details");
                     }
                     // An absent or empty seatbid array yields no new bids, and the reply is still
                     // reported as a success.
                     JSONArray seatBids = responseJson.optJSONArray("seatbid");
                     if (seatBids != null && seatBids.length() > 0) {
                         for (int i = 0; i < seatBids.length(); i++) {
                             JSONObject seatBid = seatBids.optJSONObject(i);
                             if (seatBid != null) {
                                 JSONArray bidArray = seatBid.optJSONArray("bid");
                                 // optString returns an empty string for a missing seat. That
                                 // string is turned into null, so every bid of such a seat gets a
                                 // null adSource rather than an empty one.
                                 String seat = seatBid.optString("seat");
                                 if (seat.isEmpty()) {
                                     seat = null;
                                 }
                                 if (bidArray != null) {
                                     for (int j = 0; j < bidArray.length(); j++) {
                                         JSONObject bidJson = bidArray.optJSONObject(j);
                                         // Each entry of the bid array becomes a fresh Bid filled
                                         // from the standard bid fields; missing string fields
                                         // come back as empty strings and a missing price as 0.0.
                                         Bid bid = new Bid();
                                         bid.rawJson = bidJson;
                                         bid.impressionId = bidJson.optString("impid");
                                         bid.bidId = bidJson.optString("id");
                                         bid.adMarkup = bidJson.optString("adm");
                                         bid.creativeId = bidJson.optString("crid");
                                         bid.adSource = seat;
                                         bid.price = bidJson.optDouble("price", 0.0);
                                         // A non-empty dealid is stored in deviceId; an empty or
                                         // absent one leaves that field untouched.
                                         String dealId = bidJson.optString("dealid");
                                         if (!AppUtils.isNullOrEmpty(dealId)) {
                                             bid.deviceId = dealId;
                                         }
                                         bidJson.optString("nurl");
                                         bid.width = bidJson.optInt("w");
                                         bid.height = bidJson.optInt("h");
                                         bidJson.optString("lurl");
                                         JSONObject bidExt = bidJson.optJSONObject("ext");
                                         if (bidExt != null) {
                                             // netecpm drives both bidFloor and bidRank. For
                                             // example, netecpm 1.25 gives bidFloor 1.25 and
                                             // bidRank 1, while a missing or zero value gives 0.0
                                             // and rank 0.
                                             bid.bidFloor = bidExt.optDouble("netecpm", 0.0);
                                             bid.bidRank = bid.bidFloor > 0.0 ? 1 : 0;
                                             // Only an integer winner of exactly 1 marks the bid
                                             // as the winner.
                                             bid.isWinner = bidExt.optInt("winner") == 1;
                                             bid.adType = bidExt.optString("crtype");
                                             // Only a crtype of exactly "video" selects the video
                                             // block. Anything else reads the banner block.
                                             bid.isVideo = "video".equals(bid.adType);
                                             // The ext-level refreshInterval is the fallback; a
                                             // refreshinterval in the chosen format block's
                                             // clientconfig takes precedence over it.
                                             int bidRefreshInterval = bidExt.optInt("refreshInterval", 0);
                                             JSONObject formatConfig = bidExt.optJSONObject(bid.isVideo ? "video" : "banner");
                                             if (formatConfig != null) {
                                                 JSONObject clientConfig = formatConfig.optJSONObject("clientconfig");
                                                 if (clientConfig != null) {
                                                     bidRefreshInterval = clientConfig.optInt("refreshinterval", bidRefreshInterval);
                                                     if (bid.isVideo) {
                                                         // Rewards are read only for video bids, from
                                                         // clientconfig.reward.rewards.
                                                         JSONObject rewardConfig = clientConfig.optJSONObject("reward");
                                                         if (rewardConfig != null) {
                                                             JSONArray rewardArray = rewardConfig.optJSONArray("rewards");
                                                             if (rewardArray != null && rewardArray.length() > 0) {
                                                                 // The list is created whenever the array is
                                                                 // non-empty, so a bid can end with an empty rewards
                                                                 // list if no entry passes the checks below.
                                                                 bid.rewards = new ArrayList<>(rewardArray.length());
                                                                 for (int k = 0; k < rewardArray.length(); k++) {
                                                                     JSONObject rewardJson = rewardArray.optJSONObject(k);
                                                                     // An entry needs both type and value keys, and the
                                                                     // value is parsed as an integer. A value of "10"
                                                                     // with type "coins" adds a Reward of coins and 10,
                                                                     // while "abc", "0" or "-3" adds nothing.
                                                                     if (rewardJson != null && rewardJson.has("type")
                                                                             && rewardJson.has("value")) {
                                                                         String rewardType = rewardJson.optString("type", "");
                                                                         String rewardValue = rewardJson.optString("value");
                                                                         int amount;
                                                                         try {
                                                                             // Unparsable values are logged and treated as 0,
                                                                             // which the amount check then skips.
                                                                             amount = Integer.parseInt(rewardValue);
                                                                         } catch (NumberFormatException e) {
                                                                             POBLog.warn("POBBid", "Received invalid reward values");
                                                                             amount = 0;
                                                                         }
                                                                         if (amount > 0) {
                                                                             List<Reward> rewards = bid.rewards;
                                                                             if (rewards != null) {
                                                                                 rewards.add(new Reward(rewardType, amount));
                                                                             }
                                                                         }
                                                                     }
                                                                 }
                                                             }
                                                         }
                                                     }
                                                 }
                                             }
                                             // Non-positive intervals disable refresh, others are at least 5
                                             if (bidRefreshInterval <= 0) {
                                                 // For example, 3 becomes 5, 30 stays 30 and -1
                                                 // becomes 0.
                                                 bidRefreshInterval = 0;
                                             } else if (bidRefreshInterval <= 5) {
                                                 bidRefreshInterval = 5;
                                             }
                                             // The clamped interval is stored as the bid's
                                             // duration, and the first kept bid's duration later
                                             // sets the container's expiry.
                                             bid.duration = bidRefreshInterval;
                                             JSONArray summaryArray = bidExt.optJSONArray("summary");
                                             if (summaryArray != null && summaryArray.length() > 0) {
                                                 // Each summary element is parsed in its own try, so
                                                 // a bad element is logged and skipped while the rest
                                                 // are still added.
                                                 bid.summaries = new ArrayList<>(summaryArray.length());
                                                 for (int k = 0; k < summaryArray.length(); k++) {
                                                     try {
                                                         List<Bid.BidSummary> summaries = bid.summaries;
                                                         if (summaries != null) {
                                                             summaries.add(Bid.BidSummary.fromJson(summaryArray.getJSONObject(k)));
                                                         }
                                                     } catch (JSONException e) {
                                                         POBLog.error("POBBid",
                                                                 OooO_2.OooO0O0("Exception on parsing summary object : ")
                                                                         .append(e.getMessage()).toString());
                                                     }
                                                 }
                                             }
                                             JSONObject prebid = bidExt.optJSONObject("prebid");
                                             if (prebid != null) {
                                                 JSONObject targetingJson = prebid.optJSONObject("targeting");
                                                 if (targetingJson != null) {
                                                     try {
                                                         // The single try wraps the whole key loop, so a
                                                         // JSONException stops reading targeting but keeps
                                                         // the pairs already put. The map then goes to
                                                         // copyWithTargeting.
                                                         bid.prebidTargeting = new HashMap<>(4);
                                                         Iterator<String> keys = targetingJson.keys();
                                                         while (keys.hasNext()) {
                                                             String key = keys.next();
                                                             String value = targetingJson.getString(key);
                                                             Map<String, String> targeting = bid.prebidTargeting;
                                                             if (targeting != null) {
                                                                 targeting.put(key, value);
                                                             }
                                                         }
                                                     } catch (JSONException e) {
                                                         POBLog.error("POBBid",
                                                                 OooO_2.OooO0O0("Exception on parsing prebid object : ")
                                                                         .append(e.getMessage()).toString());
                                                     }
                                                 }
                                             }
                                         }
                                         // A bid with no id is dropped with a warning and never
                                         // reaches the list; this includes one whose id key is
                                         // absent and so reads as empty.
                                         if (!AppUtils.isNullOrEmpty(bid.bidId)) {
                                             String creativeType = bid.adType;
                                             String partnerId = bid.partnerName;
                                             int width = bid.width;
                                             int height = bid.height;
                                             String label = bid.adUnitId;
                                             int status = bid.bidRank;
                                             // An empty creative type and an empty partner name
                                             // are turned into null before being set on the copy.
                                             if (AppUtils.isNullOrEmpty(creativeType)) {
                                                 creativeType = null;
                                             }
                                             if (AppUtils.isNullOrEmpty(bid.partnerName)) {
                                                 partnerId = null;
                                             }
                                             if (bid.width == 0) {
                                                 width = 0;
                                             }
                                             if (bid.height == 0) {
                                                 height = 0;
                                             }
                                             // The bid kept in the list is this copy made with its
                                             // targeting map, not the Bid built above. The saved
                                             // fields are written back onto the copy afterwards.
                                             Bid copy = Bid.copyWithTargeting(bid, bid.prebidTargeting);
                                             copy.adType = creativeType;
                                             copy.partnerName = partnerId;
                                             copy.width = width;
                                             copy.height = height;
                                             copy.adUnitId = label;
                                             copy.bidRank = status;
                                             // Kept bids are appended to the allBids list taken
                                             // from the built container, so they follow any bids
                                             // that list already held.
                                             bids.add(copy);
                                         } else {
                                             POBLog.warn("POBBidsBuilder", "Bid id is invalid and hence ignoring this OW bid.");
                                         }
                                     }
                                 }
                             }
                         }
                     }
                     // The first kept bid's duration wins over the built container's expiry. For
                     // example, a first bid with duration 30 gives expiryMillis 30; with no kept
                     // bids the built value stays.
                     int selectedRefreshInterval = bids.size() > 0 ? ((Bid) bids.get(0)).duration : refreshInterval;
                     AdBuilder.BuilderListener<Bid> resultListener = bidsBuilder.listener;
                     // A new container collects the values; only allBids, expiryMillis, requestId,
                     // slotId and cached can differ from the built one.
                     AdContainer adResponse = new AdContainer<>();
                     adResponse.allBids = bids;
                     adResponse.bids = nextBids;
                     adResponse.fallbackBids = otherBids;
                     adResponse.topBid = primaryBid;
                     adResponse.requestId = logger;
                     adResponse.slotId = tracker;
                     adResponse.expiryMillis = selectedRefreshInterval;
                     adResponse.json = responseJson;
                     adResponse.cached = sendAllBids;
                     adResponse.secondBid = secondaryBid;
                     // The success result travels through the builder's listener, normally this
                     // parser, to its responseListener's requester. The container is stored on the
                     // pending result first and then passed to onLoadSucceeded. With no
                     // responseListener nothing is stored or reported.
                     ResponseListener parserResponseListener = ((BidResponseParser) resultListener).responseListener;
                     if (parserResponseListener != null) {
                         BidRequester.ResponseListener requesterListener = (BidRequester.ResponseListener) parserResponseListener;
                         POBLog.debug("POBManager", "Ready to share Wrapper bid");
                         BidRequester requester = requesterListener.requester;
                         BidderResult<Bid> pendingResponse = requester.pendingResponse;
                         if (pendingResponse != null) {
                             pendingResponse.adResponse = adResponse;
                         }
                         AdLoadListener<Bid> callback = requester.callback;
                         if (callback != null) {
                             callback.onLoadSucceeded(requester, adResponse);
                         }
                     }
                 } else {
                     // A built container without JSON is reported as error code 1007 through the
                     // builder's listener.
                     AdError2 error = new AdError2(1007, "Null response received in POBBidsBuilder");
                     ((BidResponseParser) builderListener).notifyError(error);
                 }
             }
         }
         else {
             // A null reply is logged and reported as error 1007 through the provider's listener,
             // when one is set.
             POBLog.error("PMResponseParser", "Listener not set to respond back for invalid input");
             BidListenerProvider.Listener<Bid> o = holder.listener;
             if (o != null) {
                 AdError2 error = new AdError2(1007, "Listener not set to respond back for invalid input");
                 ((BidResponseParser) o).notifyError(error);
             }
         }
     }

    /**
     * Empty marker type; notifyError and onSuccess cast the stored listener to
     * BidRequester.ResponseListener to reach its requester and callback.
     */
    @MainThread
    public interface ResponseListener<AdDescriptorType extends AdDescriptor>  {
    }

}
