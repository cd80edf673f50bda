/*
 * Turns renderer callbacks into state changes and listener calls on an AdInterstitial. The
 * adListener field holds an AdInterstitial.ErrorHandler, whose owner is updated on render,
 * impression, click, expiry, failure and close. showDepth counts impressions minus closes, so the
 * owner is opened on the first impression and torn down on the matching last close.
 * closeFullScreen destroys the inner renderer and removes the view registered under this object's
 * hashCode. It then broadcasts a close intent carrying that same id, so the full-screen activity
 * can match it to this renderer.
 */
package melvovia.interstitial;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.POBDataType;
import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity;
import com.pubmatic.sdk.webrendering.ui.POBMraidViewContainer;

import java.util.ArrayList;
import java.util.Objects;

import ad.interstitial.AdInterstitial;

import ad.model.AdDescriptor;
import ad.model.AdEventListener;
import ad.model.AdSessionFactory;

import app.ads6.AdError2;
import app.ads6.PubMaticInstanceProvider;

import app.ads7.AdLoader2;
import app.ads7.MainThreadMarker;
import app.ads7.MainThreadTarget;
import app.ads7.RenderController;

import app.bid2.Bid;
import app.bid2.BiddingManager;

import mraid.viewability.FullScreenConfig;

import vast.renderer.VideoAdEventListener;

public final class InterstitialRenderer
        implements AdLoader2, VideoAdEventListener, AdEventListener {
    public interface Callback {
    }

    @NonNull
    public final Context context;
    @Nullable
    public ViewContextUpdater contextHandler;
    @Nullable
    public MainThreadTarget videoListener;
    @Nullable
    public MainThreadMarker adListener;
    @Nullable
    public POBMraidViewContainer mraidContainer;
    @Nullable
    public FullScreenConfig fullScreenConfig;
    @Nullable
    public View adView;
    @NonNull
    public final Callback callbacks;
    /**
     * Impressions minus closes. Zero means nothing is shown. It can go negative if a close arrives
     * without an impression.
     */
    public int showDepth;
    @Nullable
    public AdDescriptor descriptor;
    @Nullable
    public RenderController renderer;

    @Override
    public final void onVideoProgress(int videoSkipTimeOffset) {

    }

    @Override
    public final void onAdClicked() {
        MainThreadMarker thread = this.adListener;
        if (thread != null) {
            // The marker is assumed to be an ErrorHandler. Any other implementation throws
            // ClassCastException here.
            AdInterstitial.ErrorHandler h = (AdInterstitial.ErrorHandler) thread;
            AdInterstitial owner = h.owner;
            AdInterstitial.AdListener l = owner.adListener;
            if (l != null) {
                l.onAdClicked(owner);
            }
        }
        POBMraidViewContainer container = this.mraidContainer;
        if (container != null) {
            container.OooO00o();
        }
    }

    @Override
    public final void onVideoAdEvent(@NonNull POBDataType.POBVideoAdEventType eventType) {
        MainThreadTarget target = this.videoListener;
        if (target != null) {
            // Video events are only logged, and only when a video listener is set.
            AdInterstitial.ApiCallback c = (AdInterstitial.ApiCallback) target;
            Objects.requireNonNull(c);
            POBLog.debug("POBInterstitial", "Interstitial Video Ad event: " + eventType);
        }
    }

    @Override
    public final void onAdImpression() {
        // Only an impression at depth 0 opens the ad, but every impression raises the depth. For
        // impression, impression, close, close, the depth goes 0, 1, 2, 1, 0, giving one open and
        // one close. With no listener the depth still rises.
        if (this.adListener != null && this.showDepth == 0) {
            RenderController r = this.renderer;
            if (r != null) {
                // The renderer is loaded before the state becomes SHOWN and before onAdOpened
                // fires.
                r.load();
            }
            MainThreadMarker thread = this.adListener;
            Objects.requireNonNull(thread);
            AdInterstitial.ErrorHandler h = (AdInterstitial.ErrorHandler) thread;
            AdInterstitial owner = h.owner;
            Objects.requireNonNull(owner);
            owner.adState = POBDataType.POBAdState.SHOWN;
            AdInterstitial.AdListener l = owner.adListener;
            if (l != null) {
                l.onAdOpened(owner);
            }
            BiddingManager.getWinningBid(h.owner.winningBid);
        }
        this.showDepth++;
    }

    @Override
    public final void onAdViewReady(@NonNull View adView, @Nullable AdDescriptor descriptor) {
        this.adView = adView;
        MainThreadMarker thread = this.adListener;
        if (thread != null) {
            AdInterstitial.ErrorHandler h = (AdInterstitial.ErrorHandler) thread;
            POBLog.info("POBInterstitial", h.hashCode() + " : ******** onAdRender() ********");
            AdInterstitial owner = h.owner;
            // An AD_SERVER_READY state is kept; any other state becomes READY.
            if (owner.adState != POBDataType.POBAdState.AD_SERVER_READY) {
                owner.adState = POBDataType.POBAdState.READY;
            }
            AdInterstitial.AdListener l = owner.adListener;
            if (l != null) {
                l.onAdReceived(owner);
            }
            BiddingManager.getWinningBid(h.owner.winningBid);
        }
    }

    @Override
    public final void onAdExpanded() {
        MainThreadMarker thread = this.adListener;
        if (thread != null) {
            AdInterstitial owner = ((AdInterstitial.ErrorHandler) thread).owner;
            AdInterstitial.AdListener l = owner.adListener;
            if (l != null) {
                l.onAppLeaving(owner);
            }
        }

    }

    @Override
    public final void onAdExpired() {
        MainThreadMarker thread = this.adListener;
        if (thread != null) {
            AdInterstitial.ErrorHandler h = (AdInterstitial.ErrorHandler) thread;
            new StringBuilder().append("AD_EXPIRED: ").append("Ad Expired");
            Objects.requireNonNull(h);
            AdInterstitial i = h.owner;
            // If a winning bid exists, the bidder for that bid's partner is released before the
            // state is marked EXPIRED.
            Bid bid = BiddingManager.getWinningBid(i.winningBid);
            if (bid != null) {
                BiddingManager manager = i.biddingManager;
                if (manager != null) {
                    AdSessionFactory<Bid> tracker = manager.getBidder(bid.partnerName);
                    if (tracker != null) {
                        PubMaticInstanceProvider.getNetworkHandler(i.appContext.getApplicationContext());
                        new ArrayList<>().add(bid);
                        tracker.release();
                    }
                }
            }
            i.adState = POBDataType.POBAdState.EXPIRED;
            AdLoader2 loader = i.adLoader;
            if (loader != null) {
                // The loader is assumed to be an InterstitialRenderer. After closing it, adLoader
                // is cleared, so a later expiry does not close it again.
                InterstitialRenderer r = (InterstitialRenderer) loader;
                r.closeFullScreen();
                i.adLoader = null;
            }
            AdInterstitial.AdListener l = i.adListener;
            if (l != null) {
                l.onAdExpired(i);
            }
        }
    }

    public InterstitialRenderer(@NonNull Context context, @NonNull Callback callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        // Unlike InterstitialFocusListener, this call does not check for a full-screen config.
        POBFullScreenActivity.OooO0OO(
                this.context, this.hashCode(), isVisible);
    }

    public final void closeFullScreen() {
        RenderController r = this.renderer;
        if (r != null) {
            r.destroy();
        }
        // The view is removed under this renderer's hashCode. The same value goes into the intent
        // below so the activity closes the matching screen.
        PubMaticInstanceProvider.getSdkCore().removeView(hashCode());
        // Clearing the handler drops the ViewContextUpdater that swapped the ad view's context.
        this.contextHandler = null;
        Intent intent = new Intent(POBFullScreenActivity.ACTIONS.POB_CLOSE.name());
        intent.putExtra("RendererIdentifier", this.hashCode());
        POBFullScreenActivity.OooO00o(
                this.context, intent);
    }

    @Override
    public final void onAdFailed(@NonNull AdError2 error) {
        MainThreadMarker thread = this.adListener;
        if (thread != null) {
            AdInterstitial.ErrorHandler h = (AdInterstitial.ErrorHandler) thread;
            Objects.requireNonNull(h);
            // Failures go to the handler's onError rather than straight to the owner's listener.
            h.onError(error);
        }
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdClosed() {
        // Shows are counted; only the last one tears the screen down.
        int i = this.showDepth - 1;
        // With the depth at 2, a close only brings it to 1 and nothing else happens. A close
        // without a listener still lowers the depth.
        this.showDepth = i;
        if (this.adListener != null && i == 0) {
            // The screen is closed before the owner's listener hears onAdClosed.
            closeFullScreen();
            MainThreadMarker thread = this.adListener;
            Objects.requireNonNull(thread);
            AdInterstitial.ErrorHandler h = (AdInterstitial.ErrorHandler) thread;
            Objects.requireNonNull(h);
            AdInterstitial l = h.owner;
            AdInterstitial.AdListener l2 = l.adListener;
            if (l2 != null)
                l2.onAdClosed(l);
        }
    }
}
