package app.bid2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.POBDataType;
import com.pubmatic.sdk.common.base.POBPartnerConfig;
import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.openwrap.core.POBRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ads6.AdError2;

import ad.model.AbstractAdContainer;
import ad.model.AdBidder;
import ad.model.AdLoadListener;
import ad.model.AdSessionFactory;
import ad.model.BidderResult;
import ad.model.KeyValueProvider;

import app.model.AdContainer;

import network.NetworkResult;

/**
 * Collects bids from every configured bidder, waits until each one has answered (success or
 * failure alike), then picks a winner and reports a single combined response to its own callback.
 */
public final class BiddingManager extends AbstractAdContainer<Bid> implements AdLoadListener<Bid>
{
    /** List of bidder initiated for bidding*/
    @NonNull
    public final ArrayList<AdBidder<Bid>> bidders;

    /** List of bidders for which bidding is in progress*/
    @NonNull
    public final ArrayList<AdBidder<Bid>> pendingBidders = new ArrayList<AdBidder<Bid>>();

    /** Bids collected from the bidders that have responded*/
    @NonNull
    public final ArrayList<Bid> networkResults = new ArrayList<Bid>();


    /** Ad response result after all bidding completes*/
    @Nullable
    public AdContainer<Bid> adResponse;
    /** Configured bidders by name*/
    @NonNull
    public final Map<String, AdSessionFactory<Bid>> bidderMap;

    /** Contains reference of MelvoVia bidder*/
    @Nullable
    public AdBidder<Bid> melvoViaBidder;

    /** Contains winner and second winner impression selector.*/
    @Nullable
    public BidSelector winnerSelector;

    /**
     * When set, its targeting replaces the selected winner's targeting through a copy; when null,
     * the targeting received in the bid response is kept.
     */
    @Nullable
    public KeyValueProvider priceGranularity;

    /**
     * Builds a manager whose only bidder is the "MelvoVia" factory, and makes sure a BidSelector
     * exists so the multi-bidder path can choose a winner.
     */
    @NonNull
    public static BiddingManager create(@NonNull final Context context, @NonNull final POBRequest melvoViaRequest, @Nullable final Map<String, AdSessionFactory<Bid>> bidderMap,
                                        @NonNull final AdSessionFactory<Bid> melvoViaBidderMap, @Nullable final POBPartnerConfig partnerConfig)
    {
        final Map<String, AdSessionFactory<Bid>> bidders = new HashMap<>();
        bidders.put("MelvoVia", melvoViaBidderMap);
        POBLog.debug("POBBiddingManager", "Slot details are not available.");

        final BiddingManager result = new BiddingManager(bidders);
        if (null == result.winnerSelector)
            result.winnerSelector = new BidSelector();
        return result;
    }

    /**
     * Asks each factory for its bidder and registers this manager as its callback, so every
     * success or failure ends in handleBidderResponse.
     */
    public BiddingManager(@NonNull Map<String, AdSessionFactory<Bid>> bidderMap)
    {
        this.bidderMap = bidderMap;
        final ArrayList<AdBidder<Bid>> list = new ArrayList<>();
        for (final Map.Entry<String, AdSessionFactory<Bid>> entry : bidderMap.entrySet())
        {
            final AdBidder<Bid> entryValue = entry.getValue().getBidder();
            if ("MelvoVia".equals(entry.getKey()))
            {
                // Assigned before the null check, so melvoViaBidder can be null when the factory
                // returns no bidder; later code checks it before use.
                melvoViaBidder = entryValue;
            }

            if (entryValue != null)
            {
                entryValue.setCallback(this);
                list.add(entryValue);
            }
        }

        bidders = list;
    }

    @Nullable
    public final AdSessionFactory<Bid> getBidder(@Nullable final String bidderName)
    {
        // A null name falls back to the "MelvoVia" entry; an unknown name returns null.
        return bidderMap.get(bidderName != null ? bidderName : "MelvoVia");
    }

    /**
     * Failure and success are handled alike: both only mark the bidder as answered, and its result
     * is read back from its getBidders().
     */
    @Override
    public final void onLoadFailed(@NonNull AdBidder<Bid> adBidder, @NonNull AdError2 error)
    {
        handleBidderResponse(adBidder);
    }

    /**
     * Called when the loading of ad succeeds.
     *
     * @param adBidder     bidder sending this callback.
     * @param adContainer object containing loaded ad instances.
     */
    @Override
    public final void onLoadSucceeded(@NonNull final AdBidder<Bid> adBidder, @NonNull final AdContainer<Bid> adContainer)
    {
        handleBidderResponse(adBidder);
    }

    @NonNull
    @Override
    public final Map<String, BidderResult<Bid>> getBidders() {
        final Map<String, BidderResult<Bid>> map = new HashMap<>();
        // Keyed by identifier, so a later bidder with the same identifier overwrites an earlier
        // one; a bidder without a result maps to null.
        for (final AdBidder adBidder : bidders)
        {
            final BidderResult bidderResult = (BidderResult) ((AdBidder<Bid>) adBidder).getBidders().get(adBidder.getIdentifier());
            map.put(adBidder.getIdentifier(), bidderResult);
        }
        return map;
    }

    @Override
    public final void reset()
    {
        // Every bidder becomes pending again; completion is reported only once this list empties,
        // so reset has to run before each new loading round.
        synchronized (this)
        {
            pendingBidders.clear();
            pendingBidders.addAll(bidders);
            final int count = bidders.size();
            for (int i = 0; i < count; i++)
            {
                final AdBidder<Bid> availableBidder = pendingBidders.get(i);
                availableBidder.reset();
            }
        }
    }

    @Override
    public final void destroy()
    {
        // Takes the same lock as handleBidderResponse, so destroying cannot interleave with
        // response processing.
        synchronized (this)
        {
            for (final AdBidder<Bid> pendingBidder : pendingBidders)
            {
                pendingBidder.destroy();
            }
            for (final AdBidder<Bid> pendingBidder : bidders)
            {
                if (!pendingBidders.contains(pendingBidder))
                    pendingBidder.destroy();
            }
        }
    }

    @Nullable
    @Override
    public final AdContainer<Bid> getAdResponse()
    {
        return adResponse;
    }

    public final void handleBidderResponse(@NonNull AdBidder<Bid> adBidder)
    {
        synchronized (this)
        {
            // Marks this bidder as answered; any bids it returned are appended to networkResults
            // for the current round.
            pendingBidders.remove(adBidder);
            final String identifier = adBidder.getIdentifier();
            final BidderResult<Bid> bidderResult = adBidder.getBidders().get(identifier);
            if (bidderResult != null)
            {
                NetworkResult networkResult = bidderResult.networkResult;
                if (networkResult != null)
                {
                    POBLog.info("POBBiddingManager", "Network result for bidder %s is : %s", identifier, networkResult.toString());
                }

                final AdContainer<Bid> adResponse = bidderResult.adResponse;
                if (adResponse != null)
                {
                    // Collect all bids returned by this bidder
                    final List<Bid> bids = adResponse.allBids;
                    networkResults.addAll(bids);
                }
            }

            // Once all bidding completes process bidding response.
            if (pendingBidders.isEmpty() && callback != null)
            {
                if (!networkResults.isEmpty())
                {
                    // With no MelvoVia response, an empty placeholder stands in, so
                    // melvoViaBidResult is never null below.
                    AdContainer<Bid> melvoViaAdResponse;
                    if (null != melvoViaBidder && null != melvoViaBidder.getAdResponse())
                    {
                        melvoViaAdResponse = melvoViaBidder.getAdResponse();
                    } else
                    {
                        melvoViaAdResponse = new AdContainer<>();
                        melvoViaAdResponse.allBids = new ArrayList<>();
                        melvoViaAdResponse.expiryMillis = 30;
                        melvoViaAdResponse.slotId = "";
                        melvoViaAdResponse.requestId = "";
                    }

                    List<Bid> melvoViaBidResult = new ArrayList<>(melvoViaAdResponse.allBids);
                    // Removal goes by equals. Example: collected [A, B, C] and MelvoVia bids [B]
                    // leave otherSDKBids as [A, C].
                    final List<Bid> otherSDKBids = new ArrayList<>(networkResults);
                    otherSDKBids.removeAll(melvoViaBidResult);

                    Bid winningBid = null;
                    Bid secondBid = null;
                    POBDataType.POBBidTargetingType winningBidTargetingType = POBDataType.POBBidTargetingType.WINNING;

                    // Only MelvoVia bids are present: a cached response prefers its first winner
                    // bid, then its first bid; otherwise the first collected bid wins.
                    if (otherSDKBids.isEmpty())
                    {
                        if (melvoViaAdResponse.cached)
                        {
                            for (final Bid bidAd : melvoViaBidResult)
                            {
                                if (bidAd.isWinner)
                                {
                                    winningBid = bidAd;
                                    break;
                                }
                            }

                            if (null == winningBid && !melvoViaBidResult.isEmpty())
                                winningBid = melvoViaBidResult.get(0);
                        } else
                        {
                            if (!networkResults.isEmpty())
                                winningBid = networkResults.get(0);
                        }
                    } else
                    {
                        if (null != winnerSelector)
                        {
                            // The selector ranks every collected bid, MelvoVia bids included.
                            final Bid selectedBid = winnerSelector.selectBest(networkResults);
                            if (null != selectedBid)
                            {
                                // processed is true when the winner came from another bidder. When
                                // it is false, the winner is taken out of a copy of the MelvoVia
                                // response's allBids list and added back once at the end.
                                boolean processed = otherSDKBids.remove(selectedBid);
                                if (!processed)
                                {
                                    melvoViaBidResult.remove(selectedBid);
                                }
                                winningBid = selectedBid;
                                // Apply KeyValueProvider if created, else use targeting which are received in response
                                if (null != priceGranularity)
                                {
                                    Map<String, String> targetingMap = priceGranularity.getTargeting();
                                    // Only the copy gets the new targeting; selectedBid stays
                                    // unchanged, so the equals checks below still match the
                                    // original.
                                    winningBid = Bid.copyWithTargeting(selectedBid, targetingMap);
                                }

                                // Update winning object bid data
                                if (melvoViaAdResponse.cached)
                                {
                                    // Update targeting of the other bids
                                    final List<Bid> targetList = new ArrayList<>();
                                    // In a cached response, other bidders' bids are re-targeted as
                                    // PARTNER_SPECIFIC, and any bid equal to the selected one as
                                    // BOTH.
                                    for (final Bid bid : otherSDKBids)
                                    {
                                        POBDataType.POBBidTargetingType targetingType = POBDataType.POBBidTargetingType.PARTNER_SPECIFIC;
                                        if (selectedBid.equals(bid))
                                        {
                                            targetingType = POBDataType.POBBidTargetingType.BOTH;
                                        }

                                        targetList.add(Bid.withTargeting(bid, /* priceSupport= */ false, targetingType));
                                    }

                                    otherSDKBids.clear();
                                    otherSDKBids.addAll(targetList);
                                    winningBidTargetingType = POBDataType.POBBidTargetingType.BOTH;

                                    // Apply targeting to the winner bid and use an updated copy of the MelvoVia bids.
                                    if(!selectedBid.isWinner)
                                    {
                                        // A selected bid not marked winner leaves room for the first winner
                                        // MelvoVia bid. That bid moves to the end of a new list
                                        // with price support enabled, so the bidder's own list is
                                        // not changed from here on.
                                        for (final Bid bid : melvoViaBidResult)
                                        {
                                            if (bid.isWinner)
                                            {
                                                secondBid = bid;
                                                break;
                                            }
                                        }

                                        if(null != secondBid)
                                        {
                                            final List<Bid> updatedItems = new ArrayList<>(melvoViaBidResult);
                                            updatedItems.remove(secondBid);
                                            secondBid = Bid.withTargeting(secondBid, /* priceSupport= */ true, POBDataType.POBBidTargetingType.PARTNER_SPECIFIC);
                                            updatedItems.add(secondBid);
                                            melvoViaBidResult = updatedItems;
                                        }
                                    }
                                }

                                // Update targeting of response bids
                                if (processed)
                                {
                                    // Only winners from other bidders get targeting applied here
                                    // (WINNING, or BOTH when cached); an MelvoVia winner is added
                                    // as is.
                                    winningBid = Bid.withTargeting(winningBid, /* priceSupport= */ false, winningBidTargetingType);
                                    otherSDKBids.add(winningBid);
                                } else
                                {
                                    melvoViaBidResult.add(winningBid);
                                }
                            }
                        }
                    }

                    // winningBid stays null when the selector is absent or returns nothing; the
                    // round then fails with 1002.
                    if (null != winningBid)
                    {
                        final AdContainer<Bid> finalResponse = buildAdResponse(winningBid, otherSDKBids, melvoViaBidResult);
                        callback.onLoadSucceeded(this, finalResponse);
                    } else if (null != callback)
                    {
                        callback.onLoadFailed(this, new AdError2(1002, "No Ads available from any bidder"));
                    }
                    // Clear collected bidder results.
                    networkResults.clear();
                } else
                {
                    if (null != callback)
                    {
                        callback.onLoadFailed(this, new AdError2(1002, "No Ads available from any bidder"));
                    }
                }
            }
        }
    }

    /**
     * Null-safe read of topBid; returns null for a null response.
     */
    @Nullable
    public static Bid getWinningBid(@Nullable AdContainer<Bid> adResponse)
    {
        Bid result = null;
        if (null != adResponse)
        {
            result = adResponse.topBid;
        }

        return result;
    }

    /**
     * allBids lists the other bidders' bids first, then the MelvoVia bids. The result is also
     * stored as adResponse, so getAdResponse returns the latest build.
     */
    @NonNull
    public final AdContainer<Bid> buildAdResponse(@NonNull Bid winningBid, @NonNull List<Bid> responseAllBids, @NonNull List<Bid> melvoViaBids)
    {
        final List<Bid> allBids = new ArrayList<>(responseAllBids);
        allBids.addAll(melvoViaBids);

        Bid secondBid = null;
        // A second bid is chosen only for a static winner. Candidates exclude the winner and every
        // static ad, and the pick is kept only when its bidRank is 1.
        if (winningBid.isStaticAd() && null != winnerSelector)
        {
            final List<Bid> otherBids = new ArrayList<>(allBids);
            otherBids.remove(winningBid);
            final BidSelector selector = winnerSelector;
            // Static ads are not considered for the second bid
            final Iterator<Bid> iterator = otherBids.iterator();
            while (iterator.hasNext())
            {
                final Bid bid = iterator.next();
                if (null != bid && bid.isStaticAd())
                {
                    iterator.remove();
                }
            }

            secondBid = selector.selectBest(otherBids);
            if (null != secondBid && secondBid.bidRank != 1)
                secondBid = null;
        }

        String requestId = null;
        String slotId = null;
        int expiry = 0;
        boolean isCached = false;
        // Header fields come from the MelvoVia bidder's live response, not the placeholder.
        // Without an MelvoVia bidder the ids stay null and expiry is 0; with a bidder but no
        // response, expiry is 30.
        if (null != melvoViaBidder)
        {
            final AdContainer<Bid> melvoViaAdResponse = melvoViaBidder.getAdResponse();
            if (null != melvoViaAdResponse)
            {
                requestId = melvoViaAdResponse.requestId;
                slotId = melvoViaAdResponse.slotId;
                expiry = melvoViaAdResponse.expiryMillis;
                isCached = melvoViaAdResponse.cached;
            } else
            {
                expiry = 30;
            }
        }

        final AdContainer<Bid> result = new AdContainer<>();
        result.bids = responseAllBids;
        result.fallbackBids = melvoViaBids;
        result.allBids = allBids;
        result.topBid = winningBid;
        result.secondBid = secondBid;
        result.requestId = requestId;
        result.slotId = slotId;
        result.expiryMillis = expiry;
        result.json = null;
        result.cached = isCached;
        adResponse = result;
        return result;
    }
}
