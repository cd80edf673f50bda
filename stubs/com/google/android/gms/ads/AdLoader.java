// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads SDK): loadAd hands the native
// listener a blank native ad (no text assets) and reports loaded, then the impression, to the ad
// listener; while StandIn.noFill is set it reports no fill instead. Callbacks run on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /**
     * The request is ignored, and the impression is reported straight after loading, unlike the
     * SDK, which reports it only once the ad is shown.
     */
    public void loadAd(AdRequest request) {
        StandIn.post(() -> {
            if (StandIn.noFill) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(StandIn.noFillError());
                }
                return;
            }
            if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(new NativeAd() {
                    @Override
                    public String getHeadline() {
                        return null;
                    }

                    @Override
                    public String getBody() {
                        return null;
                    }

                    @Override
                    public String getCallToAction() {
                        return null;
                    }

                    @Override
                    public void destroy() {
                    }
                });
            }
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * Context and ad unit id are ignored; the SDK loads from that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener, adListener);
        }
    }
}
