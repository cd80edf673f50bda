// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): TrackSelectionParameters, its default
// (Oooo0, mangled) and its Builder made from a Bundle. No track is selected here, so the Builder reads nothing
// from the Bundle.
package com.google.android.exoplayer2.trackselection;

import android.os.Bundle;

import com.google.android.exoplayer2.OooOO0O_2;

public class TrackSelectionParameters implements OooOO0O_2 {
    public static final TrackSelectionParameters Oooo0 = new TrackSelectionParameters(new Builder(new Bundle()));

    public TrackSelectionParameters(Builder builder) {
    }

    public static class Builder {
        public Builder(Bundle bundle) {
        }
    }
}
