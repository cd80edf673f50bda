// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): AnalyticsListener. The app calls
// two of its no-argument callbacks under mangled names; which events they are can't be told from
// the code, and the stand-in player sends no analytics events.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {

    default void OooOoo() {
    }

    default void OooOooo() {
    }
}
