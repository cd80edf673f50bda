/*
 * Receives auction results for a banner and drives the owning POBBannerView, reached by casting
 * the listener to POBBannerView.OooO0o_2. A rank-1 result moves the matching partner bid to the
 * end of every bid list in the view's AdContainer and makes it topBid. The winning bid is then
 * looked up, flagged, logged and rendered through a RenderController made by its partner's
 * AdSessionFactory. Any other result builds an error from the bid's first summary and reports it
 * to the view, along with a 1010 error for cached containers. onNoBid clears the listener, after
 * which onBid does nothing.
 */
package app.bid;

import android.support.v4.media.OooO_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import java.util.List;

import org.json.JSONObject;

import app.ads6.AdError2;
import app.ads6.AdSize2;

import app.ads7.RenderController;

import app.model.AdContainer;

import ad.model.AdDescriptor;
import ad.model.AdSessionFactory;

import ad.util.AppUtils;

import app.bid2.Bid;
import app.bid2.BiddingManager;

/**
 * Bid callback for a banner view: renders a winning partner bid, or reports
 * a failure when there is none.
 */
public final class BannerBidHandler extends BannerBidBase {
    /**
     * Every use casts this to POBBannerView.OooO0o_2, so another implementation throws
     * ClassCastException; while it is null, results are ignored.
     */
    @Nullable
    public MainThreadNotifier listener;

    @Nullable
    public AdSize2[] bids;

    @Override
    public void onBid(@Nullable Bid bid) {
        if (listener != null) {
            // Only a rank-1 bid counts as a partner win; a null bid or any other rank takes the
            // failure branch.
            if (bid != null && bid.bidRank == 1) {
                RenderController renderer = null;
                String bidId = bid.bidId;
                POBBannerView.OooO0o_2 adlistener = (POBBannerView.OooO0o_2) listener;
                AdContainer<Bid> container = adlistener.this$0.OooOooO;
                // With no container, nothing is reordered, but the winner lookup below still runs
                // on the view's container.
                if (container != null) {
                    Bid partnerBid = (Bid) container.findBid(bidId);
                    // An unknown bidId leaves the container untouched, and the existing winner is
                    // rendered.
                    if (partnerBid != null) {
                        AdContainer current = adlistener.this$0.OooOooO;
                        List allBids = current.allBids;
                        List serverBids = current.bids;
                        List clientBids = current.fallbackBids;
                        String requestId = current.requestId;
                        String trackingId = current.slotId;
                        int refreshInterval = current.expiryMillis;
                        JSONObject responseJson = current.json;
                        boolean cached = current.cached;
                        AdDescriptor descriptor = current.secondBid;
                        // Move the partner bid to the end of each bid list
                        if (allBids.remove(partnerBid)) {
                            allBids.add(partnerBid);
                        }
                        if (serverBids != null && serverBids.remove(partnerBid)) {
                            serverBids.add(partnerBid);
                        }
                        if (clientBids != null && clientBids.remove(partnerBid)) {
                            clientBids.add(partnerBid);
                        }
                        POBBannerView adView = adlistener.this$0;
                        // A new AdContainer copies every field but sets topBid to the partner bid;
                        // it shares the same, now reordered, list objects.
                        AdContainer updated = new AdContainer<>();
                        updated.allBids = allBids;
                        updated.bids = serverBids;
                        updated.fallbackBids = clientBids;
                        updated.topBid = partnerBid;
                        updated.requestId = requestId;
                        updated.slotId = trackingId;
                        updated.expiryMillis = refreshInterval;
                        updated.json = responseJson;
                        updated.cached = cached;
                        updated.secondBid = descriptor;
                        // The replacement is in place before BiddingManager.getWinningBid reads
                        // the container below.
                        adView.OooOooO = updated;
                    } else {
                        POBLog.debug("POBBannerView",
                                "bidId is invalid in onMelvoViaPartnerWin(), rendering the client-side winning bid");
                    }
                }
                POBLog.debug("POBBannerView", "PartnerBidWin");
                Bid winningBid = BiddingManager.getWinningBid(adlistener.this$0.OooOooO);
                if (winningBid != null) {
                    winningBid.flagged = true;
                    AppUtils.logWinner(true, winningBid.partnerName);
                    String creative = winningBid.adMarkup;
                    POBBannerView adView = adlistener.this$0;
                    // When OooOOOO is set and the winner has markup, the stored renderer is
                    // cleared so a fresh one is created below.
                    if (adView.OooOOOO != null && creative != null) {
                        adView.OooOoO = null;
                    }
                    // Otherwise the existing renderer is reused; a new one comes from the factory
                    // registered for the winner's partner name, and stays null if the manager or
                    // factory is missing.
                    if (adView.OooOoO == null) {
                        BiddingManager manager = adView.OooOOO0;
                        if (manager != null) {
                            AdSessionFactory<Bid> factory = manager.getBidder(winningBid.partnerName);
                            if (factory != null) {
                                renderer = factory.createSession(winningBid);
                            }
                        }
                        adView.OooOoO = renderer;
                    }
                    POBBannerView bannerView = adlistener.this$0;
                    // The renderer handed over here may be null.
                    POBBannerView.OooO0Oo(bannerView, bannerView.OooOoO, winningBid);
                }
                POBBannerView adView = adlistener.this$0;
                AdContainer current = adView.OooOooO;
                // After rendering, a cached container with no secondBid and a set OooOooo reports
                // error 3002 to the view.
                if (current != null && current.cached && adView.OooOooo != null && current.secondBid == null) {
                    adView.OooO0o0(new AdError2(3002, "Bid loss due to server side auction."),
                            adlistener.this$0.OooOooo);
                }
            } else {
                // errMsg stays null for a null bid, a null or empty summaries list, or a null
                // first summary, and then falls back to the generic message.
                String errMsg = null;
                if (bid != null) {
                    List<Bid.BidSummary> summaries = bid.summaries;
                    if (summaries != null && summaries.size() > 0) {
                        Bid.BidSummary summary = summaries.get(0);
                        if (summary != null) {
                            // Uses only the first summary, e.g. code 5 and message "x" give
                            // "MelvoVia error code 5 - x".
                            errMsg = OooO_2.OooO0O0("MelvoVia error code ").append(summary.errorCode)
                                    .append(" - ").append(summary.errorMessage).toString();
                        }
                    }
                }
                if (errMsg == null) {
                    errMsg = "No Ads available for this request";
                }
                MainThreadNotifier callback = listener;
                // This 1002 error goes to POBBannerView.OooO0OO last, after the partner-win
                // handling below.
                AdError2 error = new AdError2(1002, errMsg);
                POBBannerView.OooO0o_2 adlistener = (POBBannerView.OooO0o_2) callback;
                POBBannerView adView = adlistener.this$0;
                if (adView.Oooo00O) {
                    adView.OooO();
                }
                // One 1010 error serves both reports; e.g. a cached container with OooOooo set and
                // a winning bid passes it to the view twice, through OooO0o0 and OooO0o.
                AdError2 partnerWinError = new AdError2(1010,
                        "Ad server notified failure.");
                adView = adlistener.this$0;
                if (adView.OooOooO != null && adView.OooOooO.cached
                    && adView.OooOooo != null) {
                    adView.OooO0o0(partnerWinError, adView.OooOooo);
                }
                Bid winningBid = BiddingManager.getWinningBid(adlistener.this$0.OooOooO);
                if (winningBid != null) {
                    adlistener.this$0.OooO0o(winningBid, partnerWinError);
                }
                POBBannerView.OooO0OO(adlistener.this$0, error);
            }
        }
    }

    /**
     * The listener field starts null, so onBid ignores results until it is assigned.
     */
    public BannerBidHandler(@NonNull AdSize2... bids) {
        this.bids = bids;
    }

    /**
     * Clearing the listener makes every later onBid return without effect; no error is reported
     * here for the missing bid.
     */
    @Override
    public void onNoBid() {
        listener = null;
    }
}
