package app.rewarded;

import androidx.annotation.MainThread;

/**
 * Listener interface for receiving notifications of various callback events related to the ad.
 */
@MainThread
public interface AdEventListener {
}
