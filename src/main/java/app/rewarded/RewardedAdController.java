/*
 * Takes the bidding result for a rewarded ad and either starts rendering the winning bid or
 * reports a load failure. A rank-1 bid is first looked up in the ad's selected container and
 * installed as its top bid. A winner is then taken from that container, a renderer is reused or
 * built, and the winner is handed to a VAST renderer. Any other result goes to
 * RewardedAd2.handleLoadError with code 1002. onBid casts adListener to
 * RewardedAd2.NoOpAdEventListener, and after onNoBid clears the listener, onBid only resets
 * extras.
 */
package app.rewarded;

import android.content.Context;

import androidx.annotation.Nullable;

import com.melvalia.today.fun.R;
import com.pubmatic.sdk.common.log.POBLog;

import java.util.List;
import java.util.Map;

import app.ads6.AdError2;

import ad.model.AdDescriptor;
import ad.model.AdSessionFactory;

import app.model.AdContainer;

import ad.util.AppUtils;

import app.ads7.EventMarker;
import app.ads7.MainThreadSink;

import app.bid2.Bid;
import app.bid2.BiddingManager;
import app.bid2.VastPlayerFactory;

import ads.rewarded.skip.RewardedSkipController;
import ads.rewarded.skip.SkipAlertTexts;

import vast.renderer.VastRenderer;

import org.json.JSONObject;

public final class RewardedAdController extends AbstractRewardedCallback
{

    /**
     * When set, this must be a RewardedAd2.NoOpAdEventListener, because onBid casts it. When null,
     * onBid does nothing beyond clearing extras.
     */
    @Nullable
    public AdEventListener adListener;

    /**
     * Set only for a rank-1 bid; the error branch and onNoBid reset it to null.
     */
    @Nullable
    public Bid winningBid;

    /**
     * Both callbacks reset this to null.
     */
    @Nullable
    public Map<String, Object> extras;

    /**
     * Fired when bidding from MelvoVia is successful.
     * @param bid is the selected winning bid if the fetch request was successful, else null.
     * This will be valid in case of MelvoVia winning.
     */
    @Override
    public final void onBid(@Nullable final Bid bid) {
        // Cleared first, even when there is no listener.
        extras = null;
        if(adListener != null) {
            // Only rank 1 counts as a win; a null bid or any other rank takes the error branch.
            if (bid != null && bid.bidRank == 1) {
                winningBid = bid;
                String bidId = bid.bidId;
                RewardedAd2 rewardedAd = ((RewardedAd2.NoOpAdEventListener)adListener).rewardedAd;
                AdContainer<Bid> container = rewardedAd.selectedBid;
                if (container != null) {
                    // If the id is not in the container, a debug line is logged and the
                    // container's existing winner is rendered instead.
                    Bid partnerBid = (Bid) container.findBid(bidId);
                    if (partnerBid != null) {
                        // Move the partner's bid to the end of each list and install it as the winning bid.
                        AdContainer<Bid> current = rewardedAd.selectedBid;
                        List<Bid> bids = current.allBids;
                        List<Bid> clientBids = current.bids;
                        List<Bid> serverBids = current.fallbackBids;
                        String responseId = current.requestId;
                        String responseName = current.slotId;
                        int responseCode = current.expiryMillis;
                        JSONObject responseJson = current.json;
                        boolean sendAllBids = current.cached;
                        Bid descriptor = current.secondBid;
                        // Remove-then-add moves the bid to the end, for example [A, P, B] becomes
                        // [A, B, P]. The bid is re-added only if it was present, so a list without
                        // it stays unchanged. The lists are changed in place and shared with the
                        // new container.
                        if (bids.remove(partnerBid)) {
                            bids.add(partnerBid);
                        }
                        if (clientBids != null && clientBids.remove(partnerBid)) {
                            clientBids.add(partnerBid);
                        }
                        if (serverBids != null && serverBids.remove(partnerBid)) {
                            serverBids.add(partnerBid);
                        }
                        // The new container copies every field from the current one, except that
                        // topBid becomes the partner bid.
                        AdContainer<Bid> updated = new AdContainer<>();
                        updated.allBids = bids;
                        updated.bids = clientBids;
                        updated.fallbackBids = serverBids;
                        updated.topBid = partnerBid;
                        updated.requestId = responseId;
                        updated.slotId = responseName;
                        updated.expiryMillis = responseCode;
                        updated.json = responseJson;
                        updated.cached = sendAllBids;
                        updated.secondBid = descriptor;
                        rewardedAd.selectedBid = updated;
                    } else {
                        POBLog.debug("POBRewardedAd",
                                "bidId is invalid in onMelvoViaPartnerWin(), rendering the client-side winning bid");
                    }
                }
                POBLog.debug("POBRewardedAd", "PartnerBidWin");
                Bid winning = BiddingManager.getWinningBid(rewardedAd.selectedBid);
                // Rendering needs a winner and a non-null adStateHolder; otherwise onBid ends here
                // without a callback.
                if (winning != null && rewardedAd.adStateHolder != null) {
                    winning.flagged = true;
                    AppUtils.logWinner(true, winning.partnerName);
                    // A named partner discards any existing adFetcher, so a fresh one is built
                    // from that partner's bidder.
                    if (winning.partnerName != null) {
                        rewardedAd.adFetcher = null;
                    }
                    if (rewardedAd.adFetcher == null) {
                        BiddingManager manager = rewardedAd.biddingManager;
                        if (manager != null) {
                            AdSessionFactory<Bid> factory = manager.getBidder(winning.partnerName);
                            if (factory != null) {
                                rewardedAd.adFetcher = factory.createAdEvents(winning);
                            }
                        }
                    }
                    // When no bidder factory produced a renderer, a skip controller is built. If
                    // adSettings is unset, it is first filled with the default skip-dialog
                    // strings.
                    if (rewardedAd.adFetcher == null) {
                        if (rewardedAd.adSettings == null) {
                            POBLog.info("POBRewardedAd",
                                    "Invalid value for skip alert. SDK will use default skip alert.");
                            rewardedAd.adSettings = new SkipAlertTexts(rewardedAd.context.getString(R.string.melvovia_skip_dialog_title),
                                    rewardedAd.context.getString(R.string.melvovia_skip_dialog_message),
                                    rewardedAd.context.getString(R.string.melvovia_skip_dialog_resume_btn),
                                    rewardedAd.context.getString(R.string.melvovia_skip_dialog_close_btn));
                        }
                        Context applicationContext = rewardedAd.context.getApplicationContext();
                        // The skip offset is the bid's remaining time.
                        int skipOffset = winning.getRemainingTime();
                        SkipAlertTexts skipAlertTexts = rewardedAd.adSettings;
                        rewardedAd.adFetcher = new RewardedSkipController(applicationContext, skipOffset, skipAlertTexts);
                    }
                    EventMarker renderer = rewardedAd.adFetcher;
                    RewardedAd2.ShowErrorListener rendererListener = rewardedAd.new ShowErrorListener();
                    // From here on, adFetcher must be a RewardedSkipController, because it is cast
                    // to that type.
                    RewardedSkipController skipController = (RewardedSkipController) renderer;
                    skipController.listener = rendererListener;
                    POBLog.debug("POBRewardedAdRenderer", "Rendering onStart");
                    skipController.renderData = winning;
                    // Creates an interstitial VAST renderer for the winning bid and stores it on
                    // the skip controller.
                    VastRenderer vastRenderer = skipController.renderer = (VastRenderer) VastPlayerFactory.createVastAd(skipController.context,
                            winning, "interstitial", skipController.rendererId, true);
                    // With markup present, the controller registers as mediator, event listener
                    // and callback before attachSession, so the session's callbacks reach it.
                    if (winning.adMarkup != null) {
                        vastRenderer.setMediator(skipController);
                        VastRenderer currentRenderer = skipController.renderer;
                        currentRenderer.eventListener = skipController;
                        currentRenderer.callback = skipController;
                        currentRenderer.attachSession(winning);
                    } else {
                        // Without markup, error 1009 goes through the ShowErrorListener installed
                        // just above.
                        MainThreadSink sink = skipController.listener;
                        if (sink != null) {
                            AdError2 renderError = new AdError2(1009, "Rendering failed for descriptor: " + winning);
                            ((RewardedAd2.ShowErrorListener) sink).onShowError(renderError);
                        }
                    }
                }
            } else {
                winningBid = null;
                String error = null;
                // The message comes from the first summary. For example, errorCode 5 with message
                // "timeout" gives "MelvoVia error code 5 - timeout".
                if (bid != null && bid.summaries != null && bid.summaries.size() > 0) {
                    Bid.BidSummary summary = bid.summaries.get(0);
                    if (summary != null) {
                        error = "MelvoVia error code " + summary.errorCode + " - " + summary.errorMessage;
                    }
                }
                if (error == null) {
                    error = "No Ads available for this request";
                }
                final AdError2 adError2 = new AdError2(1002, error);
                RewardedAd2.handleLoadError(((RewardedAd2.NoOpAdEventListener)adListener).rewardedAd, adError2);
            }
        }
    }

    /**
     * Clears the listener, the winning bid and the extras.
     */
    @Override
    public final void onNoBid() {
        // Clearing adListener makes any later onBid do nothing beyond resetting extras.
        winningBid = null;
        adListener = null;
        extras = null;
    }

}
