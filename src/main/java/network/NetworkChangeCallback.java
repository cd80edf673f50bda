/*
 * Handles ConnectivityManager callbacks by posting a NetworkMonitorTask for the monitor through
 * AppUtils.runOnMainThread, so its listeners are notified on the main thread.
 */
package network;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.common.network.POBNetworkMonitor;

import ad.util.AppUtils;

/**
 * Network callback that posts connectivity changes to the monitor on the main thread.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public final POBNetworkMonitor monitor;


    public NetworkChangeCallback(POBNetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        AppUtils.runOnMainThread(new NetworkMonitorTask(monitor));
    }

    /**
     * Posts the same task as onAvailable; neither handler passes the Network argument on, so lost
     * and gained networks take one path.
     */
    @Override
    public void onLost(@NonNull Network network) {
        AppUtils.runOnMainThread(new NetworkMonitorTask(monitor));
    }
}
