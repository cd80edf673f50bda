/*
 * Declares an empty listener interface, annotated so that its users run on the main thread.
 */
package ad.interstitial;

import androidx.annotation.MainThread;

@MainThread
public interface AdEventListener {
}
