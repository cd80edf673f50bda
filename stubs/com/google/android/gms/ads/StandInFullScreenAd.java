// Shared part of the stand-in full-screen ads (interstitial, rewarded, app open) of the Google Mobile
// Ads SDK, not part of the SDK: showing reports showed, impression, the paid event (the ad earns
// nothing), then (rewarded) the reward, then dismissed, on the main thread.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class StandInFullScreenAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(OnUserEarnedRewardListener rewardListener) {
        boolean again = shown;
        shown = true;
        StandIn.post(() -> {
            FullScreenContentCallback target = callback;
            if (again) {
                if (target != null) {
                    target.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            if (target != null) {
                target.onAdShowedFullScreenContent();
                target.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0L));
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public String getType() {
                        return "";
                    }

                    @Override
                    public int getAmount() {
                        return 1;
                    }
                });
            }
            if (target != null) {
                target.onAdDismissedFullScreenContent();
            }
        });
    }
}
