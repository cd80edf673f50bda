package mraid.viewability;

/**
 * Whether an interstitial renderer passes visibility changes on to its full-screen activity.
 */
public final class FullScreenConfig {
    public boolean enabled;
}
