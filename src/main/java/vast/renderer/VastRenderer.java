/*
 * Renders a VAST video ad. At construction it registers itself with the player and a visibility
 * tracker. setMediator stores the listener. attachSession starts an optional timeout timer and
 * hands the descriptor's VAST text to a loader that runs in the background. Visibility changes are
 * passed to the video event listener when the player config allows it. destroy cancels the timer,
 * fires closing events on the player based on which events it has already recorded, releases the
 * player's views and viewability watcher, unhooks the tracker and finishes the measurement
 * session.
 */
package vast.renderer;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.viewability.POBVideoMeasurementProvider;
import com.pubmatic.sdk.video.player.OooO0O0_2;
import com.pubmatic.sdk.video.player.POBVastHTMLView;
import com.pubmatic.sdk.video.player.POBVastPlayer;
import com.pubmatic.sdk.video.player.POBVideoPlayer;
import com.pubmatic.sdk.video.player.POBVideoPlayerView;
import com.pubmatic.sdk.video.vastmodels.POBVastAd;
import com.pubmatic.sdk.video.vastmodels.POBVastCreative;

import java.util.ArrayList;

import ad.model.AdDescriptor;
import ad.model.AdEventListener;

import ad.player.EndCardView;
import ad.player.VideoEventListener2;

import ad.util.AppUtils;
import ad.util.ClickHandler;
import ad.util.TimeoutHandler;

import app.ads6.AdError2;
import app.ads6.PubMaticInstanceProvider;

import app.callbacks2.OmidSessionListener;

import mraid.viewability.DelayedStopTask;
import mraid.viewability.ViewVisibilityTracker;
import mraid.viewability.ViewabilityWatcher;
import mraid.viewability.VisibilityListener;

import vast.player.ValueDispatchTask;
import vast.player.VastLoader;

public final class VastRenderer implements RendererContract, VideoEventListener2, ViewVisibilityTracker.VisibilityCallback, VisibilityListener {

    /**
     * Player that gets this renderer as both its listener and its skip option listener in the
     * constructor; destroy tears it down.
     */
    @NonNull
    public final POBVastPlayer vastPlayer;

    @NonNull
    public final String vastUrl;

    /**
     * Its callback is set to this renderer at construction and cleared in destroy.
     */
    @NonNull
    public final ViewVisibilityTracker viewAttachListener;

    /**
     * Set only when the mediator given to setMediator also implements VideoAdEventListener; it
     * receives visibility changes.
     */
    @Nullable
    public VideoAdEventListener eventListener;

    /**
     * Mediator told of failure here, expansion through the click listeners and expiry through
     * TimeoutListener.
     */
    @Nullable
    public AdEventListener adListener;

    @Nullable
    public AdDescriptor descriptor;

    @Nullable
    public POBVideoMeasurementProvider measurementProvider;

    /**
     * Created in attachSession only when timeoutMs is positive; cancelTimer stops it and sets it
     * back to null.
     */
    @Nullable
    public TimeoutHandler timeoutTimer;

    /**
     * Zero or a negative value means attachSession starts no timer.
     */
    public long timeoutMs;

    @Nullable
    public ClickHandler clickHandler;

    @Nullable
    public ClickHandler iconClickHandler;

    @Nullable
    public RendererCallback callback;

    /**
     * While this is true, IconClickListener does not send the expanded notice.
     */
    public boolean finished;

    @Override
    public void setMediator(@Nullable AdEventListener adEventListener) {
        // Each call replaces adListener, but a mediator that is not a VideoAdEventListener leaves
        // any earlier eventListener in place.
        this.adListener = adEventListener;
        if (adEventListener instanceof VideoAdEventListener) {
            this.eventListener = (VideoAdEventListener) adEventListener;
        }
    }

    @Override
    public void load() {
        // Loading only stops a pending timeout; the VAST work starts in attachSession.
        cancelTimer();
    }

    @Override
    public void attachSession(@NonNull AdDescriptor adDescriptor) {
        // The timer starts before the content check. For example, timeoutMs 5000 starts a timer
        // with 5000 whose expiry calls adListener.onAdExpired through TimeoutListener, unless
        // cancelTimer or destroy stops it first.
        if (timeoutMs > 0) {
            timeoutTimer = new TimeoutHandler(new TimeoutListener(this));
            timeoutTimer.startTimer(timeoutMs);
        }

        this.descriptor = adDescriptor;

        String adContent = adDescriptor.getContent();
        // Null content fails at once with error 1009; otherwise the VAST text goes to the loader
        // through AppUtils.runInBackground.
        if (adContent != null) {
            POBVastPlayer player = vastPlayer;
            POBNetworkHandler handler = PubMaticInstanceProvider.getNetworkHandler(player.getContext().getApplicationContext());
            VastLoader loader = new VastLoader(handler, player.OooOOO0, player.OooOoO);
            loader.playerConfigValue = player.Oooo0OO.OooO0o0;
            // The loader and the VAST text are bundled into a ValueDispatchTask so that loading
            // runs off the calling thread.
            AppUtils.runInBackground(new ValueDispatchTask(loader, adContent));
        } else {
            if (adListener != null) {
                adListener.onAdFailed(new AdError2(1009, "Rendering failed for descriptor: " + adDescriptor));
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Visibility reaches the video listener only when that listener exists and the player
        // config flag OooO is true.
        if (eventListener != null && vastPlayer.getVastPlayerConfig().OooO) {
            eventListener.onVisibilityChanged(isVisible);
        }
    }

    @Override
    public void destroy() {
        // The timer is cancelled first so no expiry notice fires during teardown.
        cancelTimer();

        // Tear down the player: fire the pending VAST events and release its views
        POBVastPlayer player = vastPlayer;
        POBLog.debug("POBVastPlayer", "Vast player destroy called!");
        // When the recorded event names include LOADED but not IMPRESSIONS, the ad counts as
        // unused and only NOT_USED fires.
        if (!player.OooOOOO.contains(POBVastAd.POBVastAdParameter.IMPRESSIONS.name())
                && player.OooOOOO.contains(POBVastCreative.POBEventTypes.LOADED.name())) {
            player.OooO(POBVastCreative.POBEventTypes.NOT_USED);
        } else if (player.Oooo0O0) {
            ArrayList list = player.OooOOOO;
            POBVastCreative.POBEventTypes closeLinear = POBVastCreative.POBEventTypes.CLOSE_LINEAR;
            if (!list.contains(closeLinear.name())
                    && !player.OooOOOO.contains(POBVastCreative.POBEventTypes.CLOSE.name())
                    && player.OooOOo != null) {
                POBVideoPlayer videoPlayer = player.OooO00o_6;
                if (videoPlayer != null) {
                    // Stopping before playback is COMPLETE, with OooOOoo false, counts as a skip,
                    // so SKIP fires before the close event.
                    if (!player.OooOOoo && videoPlayer.getPlayerState() != POBVideoPlayer.VideoPlayerState.COMPLETE) {
                        POBVastCreative.POBEventTypes skip = POBVastCreative.POBEventTypes.SKIP;
                        player.OooOOO0(skip);
                        player.OooO(skip);
                    }
                    // CLOSE_LINEAR fires when the creative returns a non-empty list for it;
                    // otherwise plain CLOSE fires.
                    if (!((ArrayList) player.OooOOo.OooO0o(closeLinear)).isEmpty()) {
                        player.OooO(closeLinear);
                    } else {
                        player.OooO(POBVastCreative.POBEventTypes.CLOSE);
                    }
                }
            }
        }
        // Removes the player view's children, releases its surface and clears its stored
        // references.
        POBVideoPlayerView playerView = player.OooO00o_6;
        if (playerView != null) {
            playerView.removeAllViews();
            OooO0O0_2 surface = playerView.OooO00o;
            if (surface != null) {
                surface.OooO0Oo();
                playerView.OooO00o = null;
            }
            playerView.OooOO0o = null;
            playerView.OooOOO0 = null;
        }
        FrameLayout endCard = player.OooOo0o;
        if (endCard != null) {
            ((EndCardView) endCard).setListener(null);
        }
        POBVastHTMLView htmlView = player.Oooo000;
        if (htmlView != null) {
            ViewabilityWatcher watcher = htmlView.OooO00o;
            if (watcher != null) {
                watcher.release();
                // The watcher is released now, but DelayedStopTask stops it 1000 ms later on the
                // watcher's handler.
                watcher.handler.postDelayed(new DelayedStopTask(watcher), 1000L);
                htmlView.OooO00o = null;
            }
            player.Oooo000 = null;
        }
        // Clears the player's own views, resets OooO to 0 and nulls its stored references.
        player.removeAllViews();
        player.OooO = 0;
        player.OooOo0o = null;
        player.OooOO0o = null;
        player.OooOoO = null;
        player.OooOooo = null;
        player.OooOo0 = null;

        ViewVisibilityTracker tracker = viewAttachListener;
        // The callback is cleared first so the tracker stops calling into this renderer before its
        // listeners are removed.
        tracker.callback = null;
        tracker.removeWindowFocusListener();
        tracker.removeLayoutListeners();
        tracker.view.removeOnAttachStateChangeListener(tracker);

        // Finish the measurement session
        OmidSessionListener session = measurementProvider;
        if (session != null) {
            // The field is nulled after finishing, so a second destroy skips this step.
            session.finishAdSession();
            measurementProvider = null;
        }
        clickHandler = null;
    }

    public void cancelTimer() {
        // Because the field is nulled, any call after the first does nothing until attachSession
        // creates a new timer.
        if (timeoutTimer != null) {
            timeoutTimer.cancelTimer();
            timeoutTimer = null;
        }
    }

    public void notifyAdCompleted() {
        if (adListener != null) adListener.onAdClosed();
    }

    public void notifyAdClosed() {
        if (adListener != null) adListener.onAdClosed();
    }

    public VastRenderer(@NonNull POBVastPlayer vastPlayer, @NonNull ViewVisibilityTracker viewAttachListener, @NonNull String vastUrl) {
        this.vastPlayer = vastPlayer;
        this.vastUrl = vastUrl;
        // From here on the player reports its events and skip option updates to this renderer.
        vastPlayer.setVastPlayerListener(this);
        vastPlayer.setOnSkipOptionUpdateListener(this);

        this.viewAttachListener = viewAttachListener;
        // Links the tracker back to this renderer; destroy clears this link.
        viewAttachListener.callback = this;
    }
}
