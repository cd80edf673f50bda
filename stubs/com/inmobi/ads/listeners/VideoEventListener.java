// Stand-in for com.inmobi.ads.listeners.VideoEventListener (InMobi SDK); the stand-in's native ads
// have no video, so it is never called.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiNative;

public abstract class VideoEventListener {
    public void onVideoCompleted(InMobiNative ad) {
    }

    public void onVideoSkipped(InMobiNative ad) {
    }

    public void onAudioStateChanged(InMobiNative ad, boolean audioStateMuted) {
    }
}
