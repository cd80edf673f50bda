// Stand-in for com.pubmatic.sdk.video.player.POBVastPlayer (PubMatic OpenWrap SDK): the view a VAST ad
// plays in, built on a MutableContextWrapper so it can move between activities (setBaseContext).
// Obfuscated members the app uses: OooO0O0 the listener the VAST loader hands the ad to (this$0 the
// player), OooOO0o(player, ad) the ad to play, OooO00o_6 its video view, Oooo000 its HTML companion,
// OooOo0o the end card, OooOOo the ad, OooOOOO the names of the events fired, OooO(event) fires an
// event, OooOOO0(event) tells the listener of one, Oooo0O0 whether the ad started, OooOOoo whether it
// was skipped, OooOOO0 (field) the wrapper limit, OooOoO the device info, Oooo0OO its config,
// OooOO0O(urls) sends tracking urls, OooOOOo() pauses. There is no VAST playback here: an ad handed
// to it is kept and reported loaded.
package com.pubmatic.sdk.video.player;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.widget.FrameLayout;

import com.pubmatic.sdk.common.models.POBDeviceInfo;
import com.pubmatic.sdk.video.vastmodels.POBVastAd;
import com.pubmatic.sdk.video.vastmodels.POBVastCreative;

import java.util.ArrayList;
import java.util.List;

import ad.config.AdConfig2;
import ad.player.VideoEventListener2;
import app.ads6.AdSize2;
import vast.player.VastEventListener;

public class POBVastPlayer extends FrameLayout {
    public enum Linearity {
        LINEAR
    }

    /** The player's settings. */
    public static class Config {
        public int OooO0o0;
        public boolean OooO;
    }

    /** Takes the ad the VAST loader read. */
    public final class OooO0O0 implements VastEventListener {
        public final POBVastPlayer this$0 = POBVastPlayer.this;
    }

    public final AdConfig2 adConfig;
    public int OooO;
    public POBVideoPlayerView OooO00o_6;
    public POBVideoPlayerController OooOO0o;
    public int OooOOO0;
    public final ArrayList<String> OooOOOO = new ArrayList<>();
    public POBVastAd OooOOo;
    public boolean OooOOoo;
    public FrameLayout OooOo0;
    public FrameLayout OooOo0o;
    public POBDeviceInfo OooOoO;
    public VideoEventListener2 OooOooo;
    public POBVastHTMLView Oooo000;
    public boolean Oooo0O0;
    public final Config Oooo0OO = new Config();
    private VideoEventListener2 skipOptionListener;
    private boolean autoPlayOnForeground;
    private String placementType;

    public POBVastPlayer(Context context, AdConfig2 adConfig) {
        super(context);
        this.adConfig = adConfig;
    }

    public static void OooOO0o(POBVastPlayer player, POBVastAd ad) {
        player.OooOOo = ad;
        player.OooO(POBVastCreative.POBEventTypes.LOADED);
    }

    public Config getVastPlayerConfig() {
        return Oooo0OO;
    }

    public void OooO(POBVastCreative.POBEventTypes event) {
        OooOOOO.add(event.name());
    }

    public void OooOOO0(POBVastCreative.POBEventTypes event) {
    }

    public void OooOO0O(List<String> trackingUrls) {
    }

    public void OooOOOo() {
        if (OooO00o_6 != null) {
            OooO00o_6.OooO0oO();
        }
    }

    public void setBaseContext(Context context) {
        if (getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) getContext()).setBaseContext(context);
        }
    }

    public void setAutoPlayOnForeground(boolean autoPlay) {
        this.autoPlayOnForeground = autoPlay;
    }

    public void setVastPlayerListener(VideoEventListener2 listener) {
        this.OooOooo = listener;
    }

    public void setOnSkipOptionUpdateListener(VideoEventListener2 listener) {
        this.skipOptionListener = listener;
    }

    public void setPlacementType(String placementType) {
        this.placementType = placementType;
    }

    public void setDeviceInfo(POBDeviceInfo deviceInfo) {
        this.OooOoO = deviceInfo;
    }

    public void setMaxWrapperThreshold(int threshold) {
        this.OooOOO0 = threshold;
    }

    public void setLinearity(Linearity linearity) {
    }

    public void setSkipabilityEnabled(boolean enabled) {
    }

    public void setShowEndCardOnSkip(boolean show) {
    }

    public void setFSCEnabled(boolean enabled) {
    }

    public void setEnableLearnMoreButton(boolean enabled) {
    }

    public void setEndCardSize(AdSize2 size) {
    }
}
