/*
 * Relays ad lifecycle events between an inner renderer and a single listener for banner slots.
 * attachSession builds a video renderer or a web renderer for the descriptor. It then makes this
 * object the inner renderer's mediator and starts the session, so the inner renderer's events come
 * back through the callbacks here. Most of those callbacks pass the event on to the listener when
 * one is set; visibility, load and video events are dropped. setMediator should be called before
 * attachSession, or failures and events raised during rendering go nowhere.
 */
package melvovia.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.today.fun.R;
import com.pubmatic.sdk.common.POBDataType;
import com.pubmatic.sdk.common.log.POBLog;

import java.util.Objects;

import app.ads6.AdError2;

import ad.model.AdDescriptor;
import ad.model.AdEventListener;

import app.ads7.RenderController;

import app.bid2.ContextArgs;
import app.bid2.VastPlayerFactory;

import vast.renderer.VideoAdEventListener;

public final class BannerRenderer
        implements RenderController, AdEventListener, VideoAdEventListener {
    public interface Callback
    {
    }

    @Nullable
    public AdEventListener listener;
    @Nullable
    public RenderController renderer;
    @NonNull
    public final Callback config;

    @Override
    public final void attachSession(@NonNull AdDescriptor descriptor) {
        POBLog.debug("POBBannerRenderer", "Rendering onStart in POBBannerRenderer");
        boolean success = false;
        if (descriptor.getContent() != null) {
            // The renderer field is overwritten with whatever createRenderer returns, even null.
            // Success depends only on that result being non-null. When the descriptor has no
            // content, the field keeps any earlier renderer.
            success = (this.renderer = createRenderer(descriptor, hashCode())) != null && true;
        }
        if (success) {
            RenderController r = this.renderer;
            Objects.requireNonNull(r);
            // The mediator is set before attachSession so that events fired while attaching
            // already reach this class.
            r.setMediator(this);
            RenderController renderer = this.renderer;
            Objects.requireNonNull(renderer);
            renderer.attachSession(descriptor);
        } else {
            // Reached on null content or when no renderer could be built. Code 1009 is reported
            // with the descriptor's string form. With no listener set, the failure is silently
            // dropped.
            AdEventListener l = this.listener;
            if (l != null) {
                l.onAdFailed(new AdError2(
                        1009,
                        "Rendering failed for descriptor: " + descriptor
                ));
            }
        }
    }

    // Picks the video or the web renderer for the descriptor.
    private RenderController createRenderer(AdDescriptor descriptor, int id) {
        // Video descriptors get the VAST player; all others get a web ad.
        if (descriptor.isVideo()) {
            // This cast throws ClassCastException when the config is not a ContextArgs.
            ContextArgs c = (ContextArgs) this.config;
            Objects.requireNonNull(c);
            return VastPlayerFactory.createVastAd(
                    c.context,
                    descriptor,
                    "inline",
                    c.slotId, false);
        }
        // The duration is floored at 15. A duration of 5 becomes 15, and a duration of 30 stays
        // 30.
        int max = Math.max(descriptor.getDuration(), 15);
        ContextArgs c = (ContextArgs) this.config;
        Objects.requireNonNull(c);
        // The id passed in is this banner renderer's hashCode, taken from attachSession.
        return VastPlayerFactory.createWebAd(
                c.context,
                "inline",
                max, id);
    }

    public BannerRenderer(@NonNull Callback config) {
        this.config = config;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public final void onAdLoaded() {
        AdEventListener l = this.listener;
        if (l != null) {
            l.onAdLoaded();
        }
    }

    @Override
    public final void onAdClicked() {
        AdEventListener l = this.listener;
        if (l != null) {
            l.onAdClicked();
        }
    }

    @Override
    public final void onAdExpired() {
        AdEventListener l = this.listener;
        if (l != null) {
            l.onAdExpired();
        }
    }

    @Override
    public final void load() {

    }

    @Override
    public final void onAdFailed(@NonNull AdError2 error) {
        AdEventListener l = this.listener;
        if (l != null) {
            l.onAdFailed(error);
        }
    }

    @Override
    public final void onAdClosed() {
        AdEventListener l = this.listener;
        if (l != null) {
            l.onAdClosed();
        }
    }

    @Override
    public final void onVideoProgress(int videoSkipTimeOffset) {
        AdEventListener l = this.listener;
        if (l != null) {
            l.onVideoProgress(videoSkipTimeOffset);
        }

    }

    @Override
    public final void onVideoAdEvent(@NonNull POBDataType.POBVideoAdEventType eventType) {
    }

    @Override
    public final void setMediator(@Nullable AdEventListener eventListener) {
        this.listener = eventListener;
    }

    @Override
    public final void onAdImpression() {
        AdEventListener l = this.listener;
        if (l != null) {
            l.onAdImpression();
        }
    }

    @Override
    public final void onAdViewReady(@NonNull View adView, @Nullable AdDescriptor descriptor) {
        // The view gets its fixed id before the listener sees it, even when no listener is set.
        adView.setId(R.id.pob_ow_adview);
        AdEventListener l = this.listener;
        if (l != null) {
            l.onAdViewReady(adView, descriptor);
        }
    }

    @Override
    public final void onAdExpanded() {
        AdEventListener l = this.listener;
        if (l != null) {
            l.onAdExpanded();
        }
    }

    @Override
    public final void destroy() {
        // Only the inner renderer is torn down; the listener reference stays in place.
        RenderController r = this.renderer;
        if (r != null) {
            r.destroy();
        }
    }
}
