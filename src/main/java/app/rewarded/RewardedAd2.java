package app.rewarded;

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

import java.util.Map;
import java.util.UUID;

import app.ads6.AdError2;
import app.ads6.AdSize2;
import app.ads6.PubMaticInstanceProvider;

import ad.model.AdBidder;
import ad.model.AdLoadListener;
import ad.model.BidderResult;

import app.model.AdContainer;
import ad.model.AdSessionFactory;

import ad.util.AppUtils;

import app.ads7.EventMarker;
import app.ads7.MainThreadSink;

import app.bid2.AdRequestUtils;
import app.bid2.Bid;
import app.bid2.BidNotifier;
import app.bid2.RequestTracker;
import app.bid2.BiddingManager;
import app.bid2.ExtrasPartnerConfig;
import app.bid2.Reward;
import app.bid2.MelvoViaPartnerInstantiator;

import ads.rewarded.skip.SkipAlertTexts;

/**
 * Rewarded ad that runs bidding for one full-screen slot and reports results to its listener and
 * controller. All calls are expected on the main thread.
 */
@MainThread
public final class RewardedAd2 {
    /**
     * The current state of the rewarded ad.
     */
    @NonNull
    public POBDataType.POBAdState adState = POBDataType.POBAdState.DEFAULT;
    /**
     * Set from AppUtils.currentTimeSeconds() at each load() and copied onto the bid notifier
     * before every fetch.
     */
    public long loadTime;
    /**
     * Context used by the rewarded ad.
     */
    @NonNull
    public final Context context;
    /**
     * Instance of {@link AbstractRewardedCallback} to communicate with the {@link RewardedAd2}.
     */
    @Nullable
    public final AbstractRewardedCallback adStateHolder;
    /**
     * Listener to get callback events for the rewarded types of ad.
     */
    @Nullable
    public RewardedAdListener listener;
    /**
     * Selected bid with information about the winning bid received
     * for the ad request being processed
     */
    @Nullable
    public AdContainer<Bid> selectedBid;

    @Nullable
    public EventMarker adFetcher;
    /**
     * Instance of {@link BidNotifier} to manage bids being fetched with MelvoVia SDK ad server.
     */
    @Nullable
    public BidNotifier bidFetcher;
    /**
     * Instance of {@link BiddingManager} that runs the bidding for the ad request.
     */
    @Nullable
    public BiddingManager biddingManager;

    /**
     * A map holding the configs for the ad partners.
     */
    @Nullable
    public Map<String, AdSessionFactory<Bid>> partnerConfigs;
    /**
     * Created once here and handed to the single BiddingManager this ad builds.
     */
    @Nullable
    public final ExtrasPartnerConfig bidContainer;
    /**
     * Ad settings.
     */
    @Nullable
    public SkipAlertTexts adSettings;
    /**
     * Holds the {@link BidderResult} mapped to a partner for the current ad request.
     */
    @Nullable
    public Map<String, BidderResult<Bid>> bidsByPartner;
    /**
     * Value which provides rewarded request.
     */
    @Nullable
    public final POBRequest request;

    /**
     * Constructor to create an instance of {@link RewardedAd2}.
     *
     * @param context          Context to be used by {@link RewardedAd2}.
     * @param publisherId      publisher id.
     * @param profileId        profile id.
     * @param adUnitId         adUnit id.
     * @param adStateHolder    It will be used by {@link RewardedAd2} to communicate with its controller.
     */
    public RewardedAd2(@NonNull Context context, @NonNull String publisherId, int profileId,
                       @NonNull String adUnitId, @NonNull AbstractRewardedCallback adStateHolder) {
        this.context = context;
        // The cast assumes the holder is a RewardedAdController and throws ClassCastException
        // otherwise. Its event listener is replaced with one that handles nothing.
        this.adStateHolder = adStateHolder;
        ((RewardedAdController) adStateHolder).adListener = new NoOpAdEventListener();

        // One random id per instance, reused by every load() of this ad.
        String adRequestID = UUID.randomUUID().toString();
        com.pubmatic.sdk.openwrap.core.OooO0O0_2 impression =
                new com.pubmatic.sdk.openwrap.core.OooO0O0_2(adRequestID, adUnitId);
        impression.OooO = true;
        impression.OooO0oo = true;
        impression.OooO0o0 = POBRequest.AdPosition.FULL_SCREEN;
        impression.OooO0oo = true;
        // The request wraps exactly one slot, which getCoreRequest() later reads back as the first
        // slot.
        POBRequest request = POBRequest.OooO00o(publisherId, profileId,
                new com.pubmatic.sdk.openwrap.core.OooO0O0_2[]{impression});
        this.request = request;
        partnerConfigs = androidx.fragment.app.OooO0O0_2.OooO00o();
        POBPartnerConfig.AdFormat adFormat = POBPartnerConfig.AdFormat.REWARDED;
        bidContainer = new ExtrasPartnerConfig();
    }

    /**
     * Controller extras are dropped only when resetPartnerBids is set, so a show failure during
     * SHOWING or SHOWN keeps them.
     */
    public static void resetAd(RewardedAd2 rewardedAd2, AdError2 showError, boolean resetPartnerBids) {
        if (rewardedAd2.adStateHolder != null && resetPartnerBids) {
            // Reset controller data
            ((RewardedAdController) rewardedAd2.adStateHolder).extras = null;
        }
        BiddingManager.getWinningBid(rewardedAd2.selectedBid);
    }

    /**
     * Does nothing until a bidding callback has filled bidsByPartner. The notifier is created once
     * and reused, but its loadTime is refreshed on every call so it matches the latest load().
     */
    public static void fetchBids(RewardedAd2 rewardedAd2) {

        POBRequest request = rewardedAd2.request;
        Map<String, AdSessionFactory<Bid>> partnerConfigs = rewardedAd2.partnerConfigs;
        if (request != null && rewardedAd2.bidsByPartner != null) {
            if (rewardedAd2.bidFetcher == null) {
                Context applicationContext = rewardedAd2.context.getApplicationContext();
                OooOo00_2 networkClient = PubMaticInstanceProvider.getNetworkClient(
                        PubMaticInstanceProvider.getNetworkHandler(applicationContext));
                rewardedAd2.bidFetcher = new BidNotifier(request, networkClient);
            }

            rewardedAd2.bidFetcher.startTime = rewardedAd2.loadTime;
            Context applicationContext = rewardedAd2.context.getApplicationContext();
            POBAppInfo appInfo = PubMaticInstanceProvider.getAppInfo(applicationContext);
            String str = appInfo.OooO0O0;
            rewardedAd2.bidFetcher.sendNotifications(rewardedAd2.selectedBid, partnerConfigs, rewardedAd2.bidsByPartner, str);
        }
    }

    public final class ShowErrorListener implements MainThreadSink {
        /**
         * The rewarded ad whose show errors this listener reports; renderers reach it through here.
         */
        @NonNull
        public final RewardedAd2 rewardedAd = RewardedAd2.this;

        public final void onShowError(@NonNull AdError2 adError) {
            // A show error before the ad starts showing is treated as a load failure and returns
            // state to DEFAULT. Once SHOWING or SHOWN, it is reported only as a show failure.
            boolean resetPartnerBids = adState != POBDataType.POBAdState.SHOWING && adState != POBDataType.POBAdState.SHOWN;
            resetAd(RewardedAd2.this, adError, resetPartnerBids);

            if (resetPartnerBids) {
                RewardedAd2.handleLoadError(RewardedAd2.this, adError);
            } else {
                RewardedAd2.this.notifyShowFailure(adError);
            }

        }
    }


    /**
     * Load an ad from all the configured demand sources.
     */
    public final void load() {

        // Cleared first so a new round never reuses the previous winner.
        selectedBid = null;
        if(this.request!=null){
            AdSize2 adSize = AppUtils.getDeviceType(context.getApplicationContext());
            com.pubmatic.sdk.openwrap.core.OooO0O0_2 adSlot = getCoreRequest();
            if (adSlot != null) {
                adSlot.OooO0oO = new POBVideo(POBVideo.Placement.INTERSTITIAL, POBVideo.Linearity.LINEAR, adSize);
                // LOADING is set only after request and slot checks pass. Both failure branches
                // return to DEFAULT and notify the listener synchronously.
                adState = POBDataType.POBAdState.LOADING;

                loadTime = AppUtils.currentTimeSeconds();
                POBRequest request = this.request;
                // Manager and tracker are built on the first load() only, so adSettings changed
                // later never reach the tracker.
                if (biddingManager == null) {
                    Context applicationContext = context.getApplicationContext();
                    MelvoViaPartnerInstantiator requestTracker = RequestTracker.create(applicationContext, request);
                    requestTracker.skipAlert = adSettings;
                    Context context1 = context;
                    POBDeviceInfo deviceInfo = PubMaticInstanceProvider.deviceInfo;
                    biddingManager = BiddingManager.create(context1, request, partnerConfigs, requestTracker, bidContainer);
                    biddingManager.callback = new BidRequestListener();
                }
                // Called on every load(), including the first.
                biddingManager.reset();
            } else {
                AdError2 adError = new AdError2(1001, "Missing ad request parameters. Please check input parameters.");

                adState = POBDataType.POBAdState.DEFAULT;
                notifyLoadFailure(adError);

            }
        }else{
            AdError2 adError = new AdError2(1001, "Missing ad request parameters. Please check input parameters.");

            adState = POBDataType.POBAdState.DEFAULT;
            notifyLoadFailure(adError);
        }

    }


    /**
     * State goes to DEFAULT before the listener runs, so a listener calling load() sees DEFAULT.
     */
    public static void handleLoadError(RewardedAd2 rewardedAd2, AdError2 loadError) {
        rewardedAd2.adState = POBDataType.POBAdState.DEFAULT;
        rewardedAd2.notifyLoadFailure(loadError);
    }


    public final void notifyLoadFailure(@NonNull AdError2 error) {
        POBLog.error("POBRewardedAd", "Failed to receive ad with error - " + error);
        if (listener != null) {
            listener.onAdFailedToLoad(RewardedAd2.this, error);
        }
    }

    public final void notifyShowFailure(@NonNull AdError2 error) {
        POBLog.error("POBRewardedAd", "Failed to show ad with error - " + error);
        if (listener != null) {
            listener.onAdFailedToShow(RewardedAd2.this, error);
        }
    }


    /**
     * A null slot makes load() fail with error 1001.
     */
    @Nullable
    public final com.pubmatic.sdk.openwrap.core.OooO0O0_2 getCoreRequest() {
        return AdRequestUtils.getFirstSlot(request);
    }

    /**
     * @return {@code true} if {@link RewardedAd2} is ready to show, otherwise {@code false}.
     */
    public final boolean isReady() {
        // Only READY and AD_SERVER_READY count as ready.
        return adState.equals(POBDataType.POBAdState.READY) || adState.equals(POBDataType.POBAdState.AD_SERVER_READY);
    }


    /**
     * Listener interface for receiving notifications of various callback events related to the rewarded ad.
     */
    @MainThread
    public static class RewardedAdListener {
        /**
         * Every callback is an empty default, so subclasses override only what they need.
         */
        public void onAdReceived(@NonNull RewardedAd2 rewardedAd2) {
        }

        public void onAdFailedToLoad(@NonNull RewardedAd2 rewardedAd2, @NonNull AdError2 error) {
        }

        public void onAdFailedToShow(@NonNull RewardedAd2 rewardedAd2, @NonNull AdError2 error) {
        }

        public void onAdOpened(@NonNull RewardedAd2 rewardedAd2) {
        }

        public void onAdClosed(@NonNull RewardedAd2 rewardedAd2) {
        }

        public void onReceiveReward(@NonNull RewardedAd2 rewardedAd2, @NonNull Reward reward) {
        }

        public void onAppLeaving(@NonNull RewardedAd2 rewardedAd2) {
        }

        public void onAdClicked(@NonNull RewardedAd2 rewardedAd2) {
        }

        public void onAdExpired(@NonNull RewardedAd2 rewardedAd2) {
        }
    }

    public final class NoOpAdEventListener implements AdEventListener {
        /**
         * The rewarded ad this listener belongs to; the controller reaches it through here.
         */
        @NonNull
        public final RewardedAd2 rewardedAd = RewardedAd2.this;
    }

    /**
     * Receives bidding results from the BiddingManager created in load().
     */
    public final class BidRequestListener implements AdLoadListener<Bid> {

        /*
         * Notify failure and continue with fetching bids.
         */
        @Override
        public final void onLoadFailed(@NonNull AdBidder<Bid> adBidder, @NonNull AdError2 adError) {
            POBLog.debug("POBRewardedAd", "onBidsFailed : errorMessage= %s", adError.toString());
            // Partner results are stored and passed to fetchBids even when bidding fails.
            bidsByPartner = adBidder.getBidders();

           RewardedAd2.fetchBids(RewardedAd2.this);

            // A RewardedAdController ends the load with a failure here. Any other holder gets a
            // null bid instead.
            if (adStateHolder instanceof RewardedAdController) {
                RewardedAd2.handleLoadError(RewardedAd2.this, adError);
            } else if (adStateHolder != null) {
                adStateHolder.onBid(null);
            }
        }

        /**
         * Callback to notify the success processing of winning bid.
         * if Bid is available, sets the refresh state of ads and call {@link #fetchBids(RewardedAd2)}.
         */
        @Override
        public final void onLoadSucceeded(@NonNull AdBidder<Bid> adBidder, @NonNull AdContainer<Bid> adContainer) {
            // Do not proceed without a request.
            if (request == null) return;
            bidsByPartner = adBidder.getBidders();
            // Without a top bid, selectedBid stays null from load(), so winningBid below is null.
            if (adContainer.topBid != null) {
                AdContainer.Builder<Bid> adBuilder = new AdContainer.Builder<>(adContainer);
                // selectedBid is built from the incoming container with refreshAll(true) set.
                adBuilder.refreshAll(true);

                selectedBid = adBuilder.build();
            }
            Bid winningBid = BiddingManager.getWinningBid(selectedBid);
            if (winningBid != null) {
                POBLog.debug("POBRewardedAd", "onBidsFetched : ImpressionId=%s, BidPrice=%s", winningBid.impressionId, winningBid.price);
            }
            // Fetching runs before the holder is told, so bidsByPartner and selectedBid are
            // already set when onBid runs.
            RewardedAd2.fetchBids(RewardedAd2.this);

            if (adStateHolder != null) {
                adStateHolder.onBid(winningBid);
            }
        }
    }

}
