package app.ads.init;

// What the app gives the statistics module for starting the ad platforms (see AdInitHolder).
public interface AdInitCallback {
}
