/*
 * Calls monitor.OooO0Oo(), then passes each listener in monitor.OooO00o the value
 * POBNetworkMonitor.OooO0OO returns for monitor.OooO0O0.
 */
package network;

import com.pubmatic.sdk.common.network.POBNetworkMonitor;

/**
 * Updates the network state of the monitor and notifies its listeners.
 */
public final class NetworkMonitorTask implements Runnable {

    public final POBNetworkMonitor monitor;

    public NetworkMonitorTask(POBNetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.OooO0Oo();
        // AdRefreshScheduler.unregisterNetworkListener sets this list to null after removing its
        // last listener.
        if (monitor.OooO00o != null) {
            for (int i = 0; i < monitor.OooO00o.size(); i++) {
                ((POBNetworkMonitor.OooO00o_2) monitor.OooO00o.get(i))
                        .OooO00o(POBNetworkMonitor.OooO0OO(monitor.OooO0O0));
            }
        }
    }
}
