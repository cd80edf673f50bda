// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served; the app names its class in package
// network): the network type observer and its listener.
package network;

/** Watches the device's network type. */
public final class NetworkMonitor {
    private NetworkMonitor() {
    }

    /** Told the new network type when it changes. */
    public interface NetworkTypeListener {
        void onNetworkTypeChanged(int networkType);
    }
}
