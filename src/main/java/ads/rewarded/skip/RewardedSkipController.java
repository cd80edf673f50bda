/*
 * Receives renderer and video events for one rewarded VAST ad and forwards them to the RewardedAd2
 * reached through the listener field, which every method here casts to
 * RewardedAd2.ShowErrorListener. openCount pairs open and close events, so only the first opening
 * calls onAdOpened. Only the close that brings the count back to zero marks the ad SHOWN, calls
 * onAdClosed and calls release(). A COMPLETE video event sets rewardCompleted and picks the reward
 * to grant; once that flag is set, a skip request finishes the host activity instead of showing
 * the alert. release() destroys the renderer, dismisses the dialog and clears listener, binder and
 * activity, so later callbacks stop reaching the app.
 */
package ads.rewarded.skip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.today.fun.R;
import com.pubmatic.sdk.common.POBDataType.POBAdState;
import com.pubmatic.sdk.common.POBDataType.POBVideoAdEventType;
import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity;

import java.util.List;
import java.util.Map;

import app.ads6.AdError2;
import app.ads6.PubMaticInstanceProvider;

import ad.model.AdDescriptor;
import ad.model.AdEventListener;

import app.ads7.MainThreadSink;
import app.ads7.ListenerMarker;
import app.ads7.EventMarker;

import app.bid2.Bid;
import app.bid2.BiddingManager;
import app.bid2.Reward;

import app.rewarded.RewardedAdController;
import app.rewarded.RewardedAd2;
import app.rewarded.AbstractRewardedCallback;

import vast.renderer.VastRenderer;
import vast.renderer.VideoAdEventListener;
import vast.renderer.RendererCallback;

public final class RewardedSkipController implements EventMarker, AdEventListener, VideoAdEventListener, RendererCallback, ListenerMarker {

    /**
     * context outlives the host activity; it is used for the full-screen calls and supplies the
     * application context that is restored on destroy.
     */
    public RewardedSkipController(@NonNull Context context, int rendererId, @NonNull SkipAlertTexts skipTexts) {
        this.context = context;
        this.rendererId = rendererId;
        this.skipTexts = skipTexts;
    }

    /**
     * Loading needs no action here; readiness is reported from onAdViewReady.
     */
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailed(@NonNull AdError2 error) {
        // A failed ad counts as finished, so a later skip request finishes the activity instead of
        // showing the alert.
        this.rewardCompleted = true;
        MainThreadSink currentListener = this.listener;
        if (currentListener != null) {
            ((RewardedAd2.ShowErrorListener) currentListener).onShowError(error);
        }
    }

    @Override
    public final void onAdClicked() {
        MainThreadSink currentListener = this.listener;
        if (currentListener != null) {
            // Clicks go to the RewardedAd2's own listener, which is null when the app set none.
            RewardedAd2 item = ((RewardedAd2.ShowErrorListener) currentListener).rewardedAd;
            RewardedAd2.RewardedAdListener rewardedAdListener = item.listener;
            if (rewardedAdListener != null) {
                rewardedAdListener.onAdClicked(item);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        // An impression counts as an opening; notifyAdOpened makes sure repeated openings notify
        // only once.
        notifyAdOpened();
    }

    @Override
    public final void onAdClosed() {
        notifyAdClosed();
    }

    @Override
    public final void onAdExpanded() {
        MainThreadSink currentListener = this.listener;
        if (currentListener != null) {
            RewardedAd2 item = ((RewardedAd2.ShowErrorListener) currentListener).rewardedAd;
            RewardedAd2.RewardedAdListener rewardedAdListener = item.listener;
            if (rewardedAdListener != null) {
                rewardedAdListener.onAppLeaving(item);
            }
        }
    }

    @Override
    public final void onAdExpired() {
        MainThreadSink currentListener = this.listener;
        if (currentListener != null) {
            RewardedAd2.ShowErrorListener showErrorListener = (RewardedAd2.ShowErrorListener) currentListener;
            // The reset with error 1011 comes first, then the EXPIRED state and the fetcher
            // release, so the app's onAdExpired sees an expired ad with no fetcher.
            RewardedAd2.resetAd(showErrorListener.rewardedAd, new AdError2(1011, "Ad has expired."), true);
            RewardedAd2 item = showErrorListener.rewardedAd;
            item.adState = POBAdState.EXPIRED;
            EventMarker eventListener = item.adFetcher;
            if (eventListener != null) {
                ((RewardedSkipController) eventListener).release();
                item.adFetcher = null;
            }
            RewardedAd2.RewardedAdListener rewardedAdListener = item.listener;
            if (rewardedAdListener != null) {
                rewardedAdListener.onAdExpired(item);
            }
        }
    }

    /**
     * Progress is ignored; only the COMPLETE event affects the reward.
     */
    @Override
    public final void onVideoProgress(int currentPosition) {
    }

    @Override
    public final void onVideoAdEvent(@NonNull POBVideoAdEventType event) {
        if (event == POBVideoAdEventType.COMPLETE) {
            // This is set before any notification, so a skip request that arrives afterwards
            // finishes the activity instead of prompting.
            this.rewardCompleted = true;
            MainThreadSink currentListener = this.listener;
            if (currentListener != null) {
                RewardedAd2.ShowErrorListener showErrorListener = (RewardedAd2.ShowErrorListener) currentListener;
                AbstractRewardedCallback adEvent = showErrorListener.rewardedAd.adStateHolder;
                List<Reward> rewards = null;
                Reward reward = null;
                if (adEvent != null) {
                    RewardedAdController bidEvent = (RewardedAdController) adEvent;
                    Bid bid = bidEvent.winningBid;
                    List<Reward> bidRewards;
                    // Default to the first reward offered by the bid
                    if (bid != null && (bidRewards = bid.rewards) != null && !bidRewards.isEmpty()) {
                        reward = bid.rewards.get(0);
                    } else {
                        reward = null;
                    }
                    Map<String, Object> extras = bidEvent.extras;
                    // A selected reward replaces the default only if the bid offers it
                    if (extras != null) {
                        // Example: with bid rewards [A, B], a selected_reward equal to B grants B.
                        // One equal to neither keeps A. A bid with no rewards leaves reward null.
                        Object selectedReward = extras.get("selected_reward");
                        Bid selectedBid = bidEvent.winningBid;
                        if (selectedBid != null) {
                            rewards = selectedBid.rewards;
                        }
                        if (rewards != null && selectedReward != null) {
                            for (Reward candidate : rewards) {
                                if (candidate.equals(selectedReward)) {
                                    // The selected object itself is granted, not the list entry it
                                    // matched.
                                    reward = (Reward) selectedReward;
                                    break;
                                }
                            }
                        }
                    }
                }
                // The empty reward makes sure onReceiveReward gets a non-null reward on this path.
                if (reward == null) {
                    POBLog.warn("POBRewardedAd",
                            "No reward received. Hence, creating new reward object with default values.");
                    reward = new Reward("", 0);
                }
                RewardedAd2 item = showErrorListener.rewardedAd;
                RewardedAd2.RewardedAdListener rewardedAdListener = item.listener;
                if (rewardedAdListener != null) {
                    rewardedAdListener.onReceiveReward(item, reward);
                }
                POBLog.debug("POBRewardedAd", "Unable to notify completion event as interaction listener is null.");
            }
        }
    }

    @Override
    public final void onAdViewReady(@NonNull View view, @Nullable AdDescriptor descriptor) {
        // The view is stored before the listener check, so it is kept even when no listener is
        // attached.
        this.renderedView = view;
        MainThreadSink currentListener = this.listener;
        if (currentListener != null) {
            RewardedAd2.ShowErrorListener showErrorListener = (RewardedAd2.ShowErrorListener) currentListener;
            POBLog.info("POBRewardedAd", showErrorListener.hashCode() + " : ******** onAdRender() ********");
            RewardedAd2 item = showErrorListener.rewardedAd;
            // AD_SERVER_READY is left unchanged; any other state becomes READY before
            // onAdReceived.
            if (item.adState != POBAdState.AD_SERVER_READY) {
                item.adState = POBAdState.READY;
            }
            RewardedAd2.RewardedAdListener rewardedAdListener = item.listener;
            if (rewardedAdListener != null) {
                rewardedAdListener.onAdReceived(item);
            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        // Visibility is keyed by this object's hashCode, the same identifier release() uses for
        // removeView and the close intent.
        POBFullScreenActivity.OooO0OO(this.context, hashCode(), isVisible);
    }

    /**
     * Each step either checks its field or overwrites it, so a second call only repeats removeView
     * and the close intent.
     */
    public final void release() {
        VastRenderer vastRenderer = this.renderer;
        if (vastRenderer != null) {
            // Nulling the renderer after destroy makes handleSkipChoice do nothing from then on.
            vastRenderer.destroy();
            this.renderer = null;
        }
        // With the listener gone, later callbacks skip their notifications to the app, though
        // rewardCompleted, renderedView and openCount can still change.
        this.listener = null;
        if (this.skipDialog != null) {
            if (this.skipDialog.isShowing()) {
                this.skipDialog.dismiss();
            }
            this.skipDialog = null;
        }
        PubMaticInstanceProvider.getSdkCore().removeView(hashCode());
        this.binder = null;
        // The POB_CLOSE intent carries this hashCode under RendererIdentifier, matching the
        // identifier sent from onVisibilityChanged.
        String name = POBFullScreenActivity.ACTIONS.POB_CLOSE.name();
        Intent intent = new Intent(name);
        intent.putExtra("RendererIdentifier", hashCode());
        POBFullScreenActivity.OooO00o(this.context, intent);
        this.activity = null;
    }

    /**
     * Example: an impression followed by another open moves the count from 0 to 1 with a
     * notification, then from 1 to 2 silently. The counter is incremented even when no listener is
     * set.
     */
    public final void notifyAdOpened() {
        if (this.listener != null && this.openCount == 0) {
            VastRenderer vastRenderer = this.renderer;
            if (vastRenderer != null) {
                vastRenderer.cancelTimer();
            }
            RewardedAd2.ShowErrorListener showErrorListener = (RewardedAd2.ShowErrorListener) this.listener;
            RewardedAd2 item = showErrorListener.rewardedAd;
            RewardedAd2.RewardedAdListener rewardedAdListener = item.listener;
            if (rewardedAdListener != null) {
                rewardedAdListener.onAdOpened(item);
            }
            BiddingManager.getWinningBid(showErrorListener.rewardedAd.selectedBid);
        }
        this.openCount++;
    }

    /**
     * Example: after two opens, the first close leaves 1 and does nothing. The second reaches 0,
     * sets SHOWN, notifies onAdClosed and releases. A close with no prior open drops the count to
     * -1 and never notifies.
     */
    public final void notifyAdClosed() {
        int remaining = --this.openCount;
        MainThreadSink currentListener = this.listener;
        if (currentListener != null && remaining == 0) {
            RewardedAd2 item = ((RewardedAd2.ShowErrorListener) currentListener).rewardedAd;
            item.adState = POBAdState.SHOWN;
            RewardedAd2.RewardedAdListener rewardedAdListener = item.listener;
            if (rewardedAdListener != null) {
                rewardedAdListener.onAdClosed(item);
            }
            // release() runs after onAdClosed, so the app sees the close before the renderer is
            // destroyed and the listener is cleared.
            release();
        }
    }

    @NonNull
    public final Context context;

    @Nullable
    public VastRenderer renderer;

    /**
     * Opens minus closes; notifications fire only on the moves from 0 to 1 and from 1 to 0.
     */
    public int openCount;

    /**
     * Null before it is assigned and after release(); every use here first checks for null.
     */
    @Nullable
    public MainThreadSink listener;

    /**
     * Set by ActivityViewBinder.attachActivity and cleared by release(); showSkipDialog needs it
     * to finish the activity or build the alert.
     */
    @Nullable
    public Activity activity;

    public final int rendererId;

    @Nullable
    public View renderedView;

    /**
     * Built on the first skip request that reaches the alert and reused after that; dismissed and
     * dropped in release().
     */
    @Nullable
    public AlertDialog skipDialog;

    @NonNull
    public final SkipAlertTexts skipTexts;

    @Nullable
    public AdDescriptor renderData;

    @Nullable
    public ActivityViewBinder binder;

    /**
     * Set by a COMPLETE video event or by onAdFailed, and never reset here.
     */
    public boolean rewardCompleted;

    /**
     * Does nothing when there is no renderer or the renderer has no ad listener. When `close` is
     * true it goes through the same onAdClosed path as a normal close.
     */
    public static void handleSkipChoice(RewardedSkipController controller, boolean close) {
        VastRenderer vastRenderer = controller.renderer;
        if (vastRenderer != null) {
            AdEventListener eventListener = vastRenderer.adListener;
            if (eventListener != null) {
                if (close) {
                    eventListener.onAdClosed();
                } else {
                    vastRenderer.vastPlayer.OooOOOo();
                }
            }
        }
    }

    /**
     * A single instance serves both alert buttons and tells them apart by view id.
     */
    public final android.view.View.OnClickListener skipClickListener = new SkipButtonClickListener();

    class SkipButtonClickListener implements android.view.View.OnClickListener {
        SkipButtonClickListener() {
        }

        @Override
        public final void onClick(View view) {
            // Clicks are ignored once release() has cleared the dialog.
            if (RewardedSkipController.this.skipDialog != null) {
                RewardedSkipController.this.skipDialog.dismiss();
                // The resume button continues playback, the close button ends the ad, and any
                // other id only dismisses the alert.
                if (view.getId() == R.id.pob_skip_alert_resume_btn) {
                    RewardedSkipController.handleSkipChoice(RewardedSkipController.this, false);
                } else if (view.getId() == R.id.pob_skip_alert_close_btn) {
                    RewardedSkipController.handleSkipChoice(RewardedSkipController.this, true);
                }
            }
        }
    }

    /**
     * There are three outcomes. If the reward is done, the activity is finished. If there is no
     * usable activity, nothing happens. Otherwise the alert is shown, and built first if needed.
     */
    public final void showSkipDialog() {
        if (this.rewardCompleted) {
            if (this.activity != null) {
                this.activity.finish();
            }
        } else if (this.activity == null || this.activity.isFinishing() || this.activity.isDestroyed()) {
        } else {
            if (this.skipDialog == null) {
                View inflate = LayoutInflater.from(this.activity).inflate(R.layout.layout_pob_skip_alert, null);
                // With setCancelable(false), back presses and outside taps leave the alert open,
                // so its two buttons are the only way out.
                AlertDialog.Builder cancelable = new AlertDialog.Builder(this.activity, R.style.SkipAlertDialog).setView(inflate).setCancelable(false);
                ((TextView) inflate.findViewById(R.id.pob_skip_alert_title_txt)).setText(this.skipTexts.title);
                ((TextView) inflate.findViewById(R.id.pob_skip_alert_msg_txt)).setText(this.skipTexts.message);
                Button button = (Button) inflate.findViewById(R.id.pob_skip_alert_resume_btn);
                button.setText(this.skipTexts.resumeText);
                // Both buttons share skipClickListener, which checks the view id to choose between
                // resuming and closing.
                button.setOnClickListener(this.skipClickListener);
                Button button2 = (Button) inflate.findViewById(R.id.pob_skip_alert_close_btn);
                button2.setText(this.skipTexts.closeText);
                button2.setOnClickListener(this.skipClickListener);
                this.skipDialog = cancelable.create();
            }
            // A reused dialog is shown again with the texts it was built with.
            this.skipDialog.show();
        }
    }
}
