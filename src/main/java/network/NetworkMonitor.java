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
