// Stand-in for com.pubmatic.sdk.common.viewability.POBVideoMeasurementProvider (PubMatic OpenWrap SDK):
// the viewability (Open Measurement) session of a video ad. Obfuscated members the app uses: the nested
// OooO0O0_2, a verification script of the ad (vendor OooO00o(), parameters OooO0O0(), script urls
// OooO0OO()), OooO00o_2, a volume listener, OooO0oo() the ad loaded, start(duration, volume) playback
// started and OooOO0O(state) the player's size state.
package com.pubmatic.sdk.common.viewability;

import java.util.List;

import app.callbacks2.OmidSessionListener;

public interface POBVideoMeasurementProvider extends OmidSessionListener {
    interface OooO0O0_2 {
        String OooO00o();

        String OooO0O0();

        List<String> OooO0OO();
    }

    interface OooO00o_2 {
    }

    enum POBVideoPlayerState {
        NORMAL,
        FULLSCREEN
    }

    void OooO0oo();

    void start(float duration, float volume);

    void OooOO0O(POBVideoPlayerState state);
}
