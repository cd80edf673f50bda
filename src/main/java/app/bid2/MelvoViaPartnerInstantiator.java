/*
 * Builds partner renderers for a selected bid: interstitial sessions, rewarded skip controllers
 * and banner sessions, each given the bid's remaining time. Every factory method casts its
 * descriptor to Bid and reads from it, so callers must pass a non-null Bid. The bidder given at
 * construction is returned as is, and the skip alert texts are filled from string resources on the
 * first rewarded use and then reused.
 */
package app.bid2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.today.fun.R;
import com.pubmatic.sdk.common.log.POBLog;

import ad.model.AdDescriptor;
import ad.model.AdBidder;
import ad.model.AdSessionFactory;

import app.ads7.AdLoader2;
import app.ads7.EventMarker;
import app.ads7.RenderController;

import melvovia.banner.BannerRenderer;

import melvovia.interstitial.InterstitialRenderer;

import ads.rewarded.skip.SkipAlertTexts;
import ads.rewarded.skip.RewardedSkipController;

public final class MelvoViaPartnerInstantiator implements AdSessionFactory {

    private static final String TAG = "POBOWPartnerInstantiator";

    /**
     * Context used to load resources and to create the partner renderers.
     */
    @NonNull
    public final Context context;

    /**
     * Skip alert texts; the default texts are loaded on first use when none are set.
     */
    @Nullable
    public SkipAlertTexts skipAlert;

    public MelvoViaPartnerInstantiator(@NonNull Context context, @NonNull AdBidder<Bid> selectedBidder) {
        this.context = context;
        this.bidder = selectedBidder;
    }

    @Nullable
    @Override
    public final AdBidder<Bid> getBidder() {
        return bidder;
    }

    @NonNull
    public final AdBidder<Bid> bidder;
    /**
     * Builds the renderer on the application context, while the slot still receives the stored
     * context.
     */
    @Nullable
    @Override
    public final AdLoader2 createAdSession(@Nullable AdDescriptor source) {
        Context targetCtx = context.getApplicationContext();
        Bid target1 = (Bid) source;
        return new InterstitialRenderer(targetCtx, new ContextSlot(context, target1.getRemainingTime()));
    }

    @Nullable
    @Override
    public final EventMarker createAdEvents(@Nullable AdDescriptor source) {
        Bid input = (Bid) source;
        // Missing texts are filled from the resource defaults once, so later calls, and any texts
        // set beforehand, skip this lookup.
        if (skipAlert == null) {
            POBLog.info(TAG, "Invalid value for skip alert. SDK will use default skip alert.");
            skipAlert = new SkipAlertTexts(
                context.getString(R.string.melvovia_skip_dialog_title),
                context.getString(R.string.melvovia_skip_dialog_message),
                context.getString(R.string.melvovia_skip_dialog_resume_btn),
                context.getString(R.string.melvovia_skip_dialog_close_btn));
        }

        return new RewardedSkipController(context, input.getRemainingTime(), skipAlert);
    }
    @Nullable
    @Override
    public final RenderController createSession(@Nullable AdDescriptor collector) {
        Bid bid = (Bid) collector;
        // The bid's remaining time fills ContextArgs.slotId for the banner.
        return new BannerRenderer(new ContextArgs(context, bid.getRemainingTime()));
    }

    /**
     * Nothing is freed here; the context, bidder and skip texts stay held by this instance.
     */
    @Nullable
    @Override
    public final void release() {

    }
}
