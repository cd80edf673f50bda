/*
 * Interstitial ad that builds a one-impression full-screen request in its constructor and runs a
 * bidding round each time show() is called. show() fills the slot's video and display settings,
 * records orientation and start time, and creates the BiddingManager on first use with a
 * BidsListener as its callback. BidsListener stores the per-partner results and the winning bid,
 * then sends notifications through loadBids and notifyBidLoss. It then forwards the bid, or null,
 * to bidEvent. Failures end in handleError, which resets adState and picks the AdListener load or
 * show callback.
 */
package ad.interstitial;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.POBDataType;
import com.pubmatic.sdk.common.base.POBPartnerConfig;
import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.models.POBAppInfo;
import com.pubmatic.sdk.common.models.POBDeviceInfo;
import com.pubmatic.sdk.common.network.OooOo00_2;
import com.pubmatic.sdk.openwrap.core.POBRequest;
import com.pubmatic.sdk.openwrap.core.POBVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.ads6.AdError2;
import app.ads6.AdSize2;
import app.ads6.PubMaticInstanceProvider;

import ad.model.AdBidder;
import ad.model.AdSessionFactory;
import ad.model.AdLoadListener;
import ad.model.BidderResult;

import app.model.AdContainer;

import ad.util.AppUtils;

import app.ads7.AdLoader2;
import app.ads7.MainThreadMarker;
import app.ads7.MainThreadTarget;

import app.bid2.AdRequestUtils;
import app.bid2.AuctionNotifier;
import app.bid2.Bid;
import app.bid2.BidCallback;
import app.bid2.BidNotifier;
import app.bid2.RequestTracker;
import app.bid2.BiddingManager;
import app.bid2.ExtrasPartnerConfig;

@MainThread
public final class AdInterstitial {

    /**
     * Created on the first show() that finds a slot, then reused for later rounds.
     */
    @Nullable
    public BiddingManager biddingManager;

    @Nullable
    public AdListener adListener;

    @Nullable
    public AdLoader2 adLoader;

    /**
     * Stays null when the constructor's parameter check fails, so every show() then reports error
     * 1001.
     */
    @Nullable
    public POBRequest request;

    /**
     * Reset to DEFAULT on each error; ErrorHandler reads it to decide whether an error counts as a
     * load or a show failure.
     */
    @NonNull
    public POBDataType.POBAdState adState;

    /**
     * show() writes the current orientation here under the "orientation" key.
     */
    @NonNull
    public final HashMap extras;
    /**
     * Passed both to the BiddingManager and to BidNotifier.sendNotifications.
     */
    @Nullable
    public Map<String, AdSessionFactory<Bid>> partnerParams;

    /**
     * Time stamp taken when the bids are requested.
     */
    public long startTime;

    /**
     * Device orientation at the time of the bid request.
     */
    public int orientation;

    @Nullable
    public final ExtrasPartnerConfig extrasConfig;

    @Nullable
    public BidNotifier bidNotifier;

    @NonNull
    public final Context appContext;

    /**
     * Assigned only when the constructor's check passes; onLoadFailed tests whether it is still a
     * DefaultBidHandler.
     */
    @Nullable
    public BidHandler bidEvent;

    @NonNull
    public final ShowEventListener showListener;

    @NonNull
    public final ErrorHandler errorListener;

    @Nullable
    public ApiCallback apiCallback;

    /**
     * Filled from bidder.getBidders() on success or failure; loadBids does nothing while it is
     * null.
     */
    @Nullable
    public Map<String, BidderResult<Bid>> bidsByPartner;
    /**
     * Cleared at the start of each show() and replaced by a rebuilt copy of the container when a
     * top bid arrives.
     */
    @Nullable
    public AdContainer<Bid> winningBid;

    public AdInterstitial(@NonNull Context context, @NonNull String publisherId, int profileId, @NonNull String adUnitId) {
        final DefaultBidHandler bidHandler = new DefaultBidHandler();
        this.appContext = context;
        this.adState = POBDataType.POBAdState.DEFAULT;
        this.extras = new HashMap<>();
        this.partnerParams = androidx.fragment.app.OooO0O0_2.OooO00o();
        POBPartnerConfig.AdFormat format = POBPartnerConfig.AdFormat.INTERSTITIAL;
        this.extrasConfig = new ExtrasPartnerConfig();
        this.showListener = new ShowEventListener();
        this.errorListener = new ErrorHandler();
        this.apiCallback = new ApiCallback();

        // The request and bidEvent are set only if this check accepts the publisher id, ad unit id
        // and handler.
        if (AdRequestUtils.canRequest(context, publisherId, adUnitId, bidHandler)) {
            bidEvent = bidHandler;
            bidHandler.showListener = showListener;

            // A single full screen impression for the given ad unit
            com.pubmatic.sdk.openwrap.core.OooO0O0_2[] impressions = new com.pubmatic.sdk.openwrap.core.OooO0O0_2[1];
            // The id is generated once per instance, so every show() on the same object reuses
            // this impression.
            String impressionId = UUID.randomUUID().toString();
            com.pubmatic.sdk.openwrap.core.OooO0O0_2 impression = new com.pubmatic.sdk.openwrap.core.OooO0O0_2(impressionId, adUnitId);
            impression.OooO0o0 = POBRequest.AdPosition.FULL_SCREEN;
            impression.OooO0oo = true;
            impressions[0] = impression;
            request = POBRequest.OooO00o(publisherId, profileId, impressions);
        } else {
            // Only logged: no listener is notified here, and request stays null for later calls.
            POBLog.error("POBInterstitial",
                    "POBError{errorCode=1001, errorMessage='INVALID_REQUEST: Missing ad request parameters. Please check input parameters.'}");
        }
    }

    /**
     * Loads bids from different {@link AdBidder}
     */
    public final void show() {
        // Cleared first so that an error in this round cannot report the previous round's winner.
        winningBid = null;

        if (request != null) {
            // Device type is read again on each call and used for both slot settings below.
            final AdSize2 deviceType = AppUtils.getDeviceType(appContext.getApplicationContext());
            final com.pubmatic.sdk.openwrap.core.OooO0O0_2 adSlot = getBidRequest();
            if (adSlot != null) {
                adSlot.OooO0oO = new POBVideo(POBVideo.Placement.INTERSTITIAL, POBVideo.Linearity.LINEAR, deviceType);
                adSlot.OooO0o = new com.pubmatic.sdk.openwrap.core.OooO00o_2(deviceType);
                // Orientation and start time are captured per round; loadBids later copies
                // startTime into the BidNotifier.
                orientation = AppUtils.getOrientation(appContext.getApplicationContext());
                extras.put("orientation", orientation);
                startTime = AppUtils.currentTimeSeconds();
                final POBRequest currentRequest = request;
                // The manager is built once from the request as it was at this point; later rounds
                // only call reset() on it.
                if (biddingManager == null) {
                    POBDeviceInfo deviceInfo = PubMaticInstanceProvider.deviceInfo;
                    biddingManager = BiddingManager.create(appContext,
                            currentRequest,
                            partnerParams,
                            RequestTracker.create(appContext, currentRequest),
                            extrasConfig);
                    biddingManager.callback = new BidsListener();
                }
                // Runs for new and reused managers alike; returning here means the error below
                // runs only when the request or its first slot is missing.
                biddingManager.reset();
                return;
            }
        }

        final AdError2 error = new AdError2(1001, "Missing ad request parameters. Please check input parameters.");
        adState = POBDataType.POBAdState.DEFAULT;
        notifyLoadFailed(error);
    }

    /**
     * Looks up the bidder session registered for the bid's ad unit and releases it; nothing
     * happens without a manager or a matching session.
     */
    public final void sendWinNotification(@NonNull final Bid bid, @NonNull final AdError2 error) {
        if (biddingManager != null) {
            final AdSessionFactory<Bid> bidders = biddingManager.getBidder(bid.adUnitId);
            if (bidders != null) {
                PubMaticInstanceProvider.getNetworkHandler(appContext.getApplicationContext());

                List<Bid> bids = new ArrayList<>();
                bids.add(bid);

                bidders.release();
            }
        }
    }

    /**
     * Always returns the ad to DEFAULT before reporting, so isLoadCall true calls onAdFailedToLoad
     * and false calls onAdFailedToShow.
     */
    public static void handleError(AdInterstitial adInterstitial, @NonNull final AdError2 error, boolean isLoadCall) {
        adInterstitial.adState = POBDataType.POBAdState.DEFAULT;
        if (isLoadCall) {
            adInterstitial.notifyLoadFailed(error);
        } else {
            adInterstitial.notifyShowFailed(error);
        }
    }

    /**
     * Null when there is no request or it has no first slot; show() and notifyBidLoss both bail
     * out in that case.
     */
    @Nullable
    public final com.pubmatic.sdk.openwrap.core.OooO0O0_2 getBidRequest() {
        return AdRequestUtils.getFirstSlot(request);
    }

    /**
     * The bid may be null, as onLoadFailed and a container without a top bid both pass it through.
     */
    public static void sendBidRequest(AdInterstitial adInterstitial, Bid bid) {
        final BidCallback bidEvent = adInterstitial.bidEvent;
        if (bidEvent != null) {
            bidEvent.onBid(bid);
        } else {
            POBLog.warn("POBInterstitial", "Unable to proceed with request bid as event is null.");
        }
    }

    /**
     * Sends auction results for the slot's first field, using the current winner and the manager's
     * bidder map; skipped without a manager or slot.
     */
    public static void notifyBidLoss(AdInterstitial adInterstitial, final AdError2 error, Map bidResults) {
        if (adInterstitial.biddingManager != null) {
            final com.pubmatic.sdk.openwrap.core.OooO0O0_2 adSlot = adInterstitial.getBidRequest();
            if (adSlot != null) {
                Bid bid = BiddingManager.getWinningBid(adInterstitial.winningBid);
                AuctionNotifier.notifyAuctionWinners(PubMaticInstanceProvider.getNetworkHandler(adInterstitial.appContext.getApplicationContext()),
                        bid, adSlot.OooO00o, error, bidResults, adInterstitial.biddingManager.bidderMap);
            } else {
                POBLog.debug("POBInterstitial", "Impression not available, can not executed bidder loss notification for client side partner.");
            }
        }
    }

    /**
     * Needs both a request and per-partner results; the BidNotifier is created once and gets this
     * round's start time before each send.
     */
    public static void loadBids(AdInterstitial adInterstitial) {
        final POBRequest request = adInterstitial.request;
        if (request != null && adInterstitial.bidsByPartner != null) {
            if (adInterstitial.bidNotifier == null) {
                final OooOo00_2 networkClient = PubMaticInstanceProvider.getNetworkClient(PubMaticInstanceProvider.getNetworkHandler(adInterstitial.appContext.getApplicationContext()));
                adInterstitial.bidNotifier = new BidNotifier(request, networkClient);
            }

            final BidNotifier notifier = adInterstitial.bidNotifier;
            notifier.startTime = adInterstitial.startTime;
            final POBAppInfo appInfo = PubMaticInstanceProvider.getAppInfo(adInterstitial.appContext.getApplicationContext());
            notifier.sendNotifications(adInterstitial.winningBid, adInterstitial.partnerParams, adInterstitial.bidsByPartner, appInfo.OooO0O0);
        }
    }

    /**
     * Logs the error, then reaches the listener only if one is set.
     */
    public final void notifyShowFailed(@NonNull final AdError2 error) {
        POBLog.error("POBInterstitial", "Failed to show ad with error - " + error);
        final AdListener listener = adListener;
        if (listener != null) {
            listener.onAdFailedToShow(this, error);
        }
    }

    /**
     * Same as notifyShowFailed but for load failures; also used when show() lacks request
     * parameters.
     */
    public final void notifyLoadFailed(@NonNull final AdError2 error) {
        POBLog.error("POBInterstitial", "Failed to receive ad with error - " + error);
        final AdListener listener = adListener;
        if (listener != null) {
            listener.onAdFailedToLoad(this, error);
        }
    }

    /**
     * Every callback has an empty default, so a subclass overrides only the events it needs.
     */
    @MainThread
    public static class AdListener {
        public void onAdReceived(@NonNull AdInterstitial ad) {
        }

        public void onAdFailedToLoad(@NonNull AdInterstitial ad, @NonNull AdError2 error) {
        }

        public void onAdOpened(@NonNull AdInterstitial ad) {
        }

        public void onAdClicked(@NonNull AdInterstitial ad) {
        }

        public void onAdFailedToShow(@NonNull AdInterstitial ad, @NonNull AdError2 error) {
        }

        public void onAppLeaving(@NonNull AdInterstitial ad) {
        }

        public void onAdClosed(@NonNull AdInterstitial ad) {
        }

        public void onAdExpired(@NonNull AdInterstitial ad) {
        }
    }

    /**
     * Receives the bid results from the {@link BiddingManager}.
     */
    public final class BidsListener implements AdLoadListener<Bid> {

        /**
         * Ignored entirely when the request is null, so no state changes and no callbacks fire.
         */
        @Override
        public final void onLoadSucceeded(@NonNull final AdBidder<Bid> bidder,
                                          @NonNull AdContainer<Bid> container) {
            if (request != null) {
                bidsByPartner = bidder.getBidders();
                final Bid bid;
                if (container.topBid != null) {
                    // The winner is a copy built from the container with refreshAll(true), not the
                    // container passed in.
                    final AdContainer.Builder<Bid> builder = new AdContainer.Builder<>(container);
                    builder.refreshAll(true);
                    winningBid = builder.build();
                    bid = winningBid.topBid;
                } else {
                    bid = null;
                }

                if (bid != null) {
                    POBLog.debug("POBInterstitial", "onBidsFetched : ImpressionId=%s, BidPrice=%s", bid.impressionId, bid.price);
                }

                // Notifications go out before any loss report and before the bid is forwarded.
                loadBids(AdInterstitial.this);

                // A loss report with code 3001 is sent only when the container is not marked
                // cached.
                if (!container.cached) {
                    AdError2 error = new AdError2(3001, "Bid loss due to client side auction.");
                    notifyBidLoss(AdInterstitial.this, error, bidsByPartner);
                }

                sendBidRequest(AdInterstitial.this, bid);
            }

        }

        /**
         * Unlike the success path this does not check the request, and it still sends
         * notifications and the loss report.
         */
        @Override
        public final void onLoadFailed(@NonNull final AdBidder<Bid> bidder,
                                       @NonNull final AdError2 error) {
            POBLog.debug("POBInterstitial", "onBidsFailed : errorMessage= " + error);

            bidsByPartner = bidder.getBidders();
            loadBids(AdInterstitial.this);
            notifyBidLoss(AdInterstitial.this, error, bidsByPartner);

            // With the default handler the failure reaches the AdListener as a load failure; a
            // replaced handler instead gets onBid(null).
            if (bidEvent instanceof DefaultBidHandler) {
                handleError(AdInterstitial.this, error, true);
            } else {
                sendBidRequest(AdInterstitial.this, null);
            }
        }
    }

    /**
     * Entry point for errors raised after bidding; owner gives callers a route back to the
     * interstitial.
     */
    public final class ErrorHandler implements MainThreadMarker {

        /**
         * The interstitial whose errors this handler reports; renderers reach it through here.
         */
        @NonNull
        public final AdInterstitial owner = AdInterstitial.this;

        /**
         * A win notification is sent only if a winning bid exists, then the error is classified by
         * the current adState.
         */
        public final void onError(@NonNull final AdError2 error) {
            final Bid bid = BiddingManager.getWinningBid(winningBid);
            if (bid != null) {
                sendWinNotification(bid, error);
            }
            final POBDataType.POBAdState state = adState;
            // Errors before the ad is shown are reported as load failures
            final boolean isLoadCall = state != POBDataType.POBAdState.SHOWING && state != POBDataType.POBAdState.SHOWN;
            handleError(AdInterstitial.this, error, isLoadCall);
        }
    }

    /**
     * Empty MainThreadTarget; one instance is created per interstitial in the constructor.
     */
    public final class ApiCallback implements MainThreadTarget {

    }

    /**
     * Empty AdEventListener; the constructor hands it to DefaultBidHandler when the request is
     * valid.
     */
    public final class ShowEventListener implements AdEventListener {
    }

}
