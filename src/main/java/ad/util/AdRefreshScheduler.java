package ad.util;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.network.POBNetworkMonitor;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * It is used to schedule and manages periodic ad refresh.
 * Note: It is intended to be used on the main thread using {@link MainThread}.
 */
@MainThread
public final class AdRefreshScheduler {

    /**
     * Listener that propagates scheduled method call.
     */
    @MainThread
    public interface RefreshListener {
    }


    /**
     * Thread executor for scheduling refresh operations.
     */
    public static final ScheduledThreadPoolExecutor scheduler
            = new ScheduledThreadPoolExecutor(1);

    /**
     * Listener for propagating scheduled tasks.
     */
    @Nullable
    public RefreshListener listener;

    /**
     * Scheduled future for managing the periodic refresh task.
     */
    @Nullable
    public ScheduledFuture<?> scheduledFuture = null;

    /**
     * Indicates whether the looper has previously run
     */
    public boolean hasLooped;

    /**
     * Indicates whether the refresh scheduler has been force paused
     */
    public boolean forcePaused;

    /**
     * Remaining delay in milliseconds before the next scheduled task runs.
     */
    public long remainingDelayMs;

    /**
     * Network monitor for tracking network changes.
     */
    @Nullable
    public POBNetworkMonitor networkMonitor;

    /**
     * Callback for handling network state changes.
     */
    @Nullable
    public POBNetworkMonitor.OooO00o_2 refreshCallback;

    /**
     * Schedules a refresh task after a specified delay.
     *
     * @param delayMs The delay in milliseconds before the task is executed.
     */
    @MainThread
    public synchronized void scheduleRefresh(long delayMs) {
        // Schedule task only if another scheduled task is not running.
        if (scheduledFuture == null) {
            // Only pauseRefresh clears this future, so a later call schedules again only after a
            // pause.
            scheduledFuture = scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    // Switch to main thread if not already.
                    AppUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // With a null listener the fired task does nothing and hasLooped keeps
                            // its value.
                            if (listener != null) {
                                // Cleared before the banner work, so pauseRefresh does nothing
                                // until hasLooped is set again.
                                hasLooped = false;
                                POBLog.verbose("POBLooper", "Invoking scheduled method");
                                // Any RefreshListener other than POBBannerView.OooO_2 throws
                                // ClassCastException here.
                                POBBannerView.OooO_2 bannerListener = (POBBannerView.OooO_2) listener;
                                POBBannerView bannerView = bannerListener.this$0;
                                // When OooOoO0 is set and POBBannerView.OooOOO returns false,
                                // OooO00o is called with OooOO0O instead of running OooO00o_2.
                                if (bannerView.OooOoO0 && !POBBannerView.OooOOO(bannerView)) {
                                    POBLog.debug("POBBannerView", "Banner is not visibile.");
                                    POBBannerView banner = bannerListener.this$0;
                                    banner.OooO00o(banner.OooOO0O);
                                } else {
                                    // Already on the main thread here, so OooO00o_2 runs at once.
                                    AppUtils.runOnMainThread(
                                            new com.pubmatic.sdk.openwrap.banner.OooO00o_2(bannerListener));
                                }
                            }
                        }
                    });
                }
            }, delayMs, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Formats milliseconds as seconds for logging.
     *
     * @param referenceSeconds Time in milliseconds to be formatted.
     * @return Formatted time as a string.
     */
    public String formatSeconds(double referenceSeconds) {
        // The argument is in milliseconds: 2500 gives "2.50", and the decimal mark follows the
        // default locale.
        return String.format(Locale.getDefault(), "%.2f", referenceSeconds / 1000);
    }

    /**
     * Registers a network monitor listener.
     */
    public void registerNetworkListener() {
        // Registers at most once; a second call while refreshCallback is set does nothing.
        if (refreshCallback == null && networkMonitor != null) {
            refreshCallback = new POBNetworkMonitor.OooO00o_2() {
                @Override
                public void OooO00o(final boolean networkAvailable) {
                    // Stored first because resumeRefresh reads this field.
                    AdRefreshScheduler.this.networkAvailable = networkAvailable;

                    POBLog.debug(
                            "POBLooper",
                            "Network connectivity = " + AdRefreshScheduler.this.networkAvailable);

                    if (AdRefreshScheduler.this.networkAvailable) {
                        resumeRefresh();
                    } else {
                        pauseRefresh();
                    }
                }
            };
            // Seeds networkAvailable from the monitor's current state so resumeRefresh has a value
            // before the first change arrives.
            networkAvailable = POBNetworkMonitor.OooO0OO(networkMonitor.OooO0O0);
            // The monitor's list is created on first use, with room for one listener.
            if (networkMonitor.OooO00o == null) {
                networkMonitor.OooO00o = new ArrayList<>(1);
            }
            networkMonitor.OooO00o.add(refreshCallback);
        }
    }

    /**
     * Unregisters the network monitor listener.
     */
    public void unregisterNetworkListener() {
        if (refreshCallback != null && networkMonitor != null) {
            ArrayList<?> listeners = networkMonitor.OooO00o;
            if (listeners != null && listeners.contains(refreshCallback)) {
                networkMonitor.OooO00o.remove(refreshCallback);
                // An empty list is set back to null, which NetworkMonitorTask treats as having no
                // listeners.
                if (networkMonitor.OooO00o.size() == 0) {
                    networkMonitor.OooO00o = null;
                }
            }
            // Cleared even when the monitor no longer held it, so the next register adds a new
            // callback.
            refreshCallback = null;
        }
    }

    /**
     * Indicates whether network connectivity is available.
     */

    public boolean networkAvailable = false;

    /**
     * Resumes the periodic refresh task if network is available.
     */
    public synchronized void resumeRefresh() {
        // While forcePaused is set, network changes cannot resume refresh.
        if (forcePaused) {
            POBLog.verbose("POBLooper", "Skipping resume as in force-paused state.");
            return;
        }

        // Resume only if looped and network connection is available.
        if (hasLooped && networkAvailable) {
            POBLog.verbose("POBLooper", "Resuming refresh from %s seconds",
                    formatSeconds(remainingDelayMs));
            // Resumes with the delay saved by pauseRefresh, not a full interval; if a future is
            // still pending, scheduleRefresh does nothing.
            scheduleRefresh(remainingDelayMs);
        }
    }

    /**
     * Pauses the periodic refresh task.
     */
    public synchronized void pauseRefresh() {
        // While hasLooped is false, a pause is only logged and a pending future keeps running.
        if (hasLooped) {
            if (scheduledFuture != null) {
                // Saves what is left of the delay, e.g. 12000 ms of 30000, so a resume continues
                // from there.
                remainingDelayMs = scheduledFuture.getDelay(TimeUnit.MILLISECONDS);
                // A run already posted to the main thread is not undone by this cancel.
                scheduledFuture.cancel(true);
                // Clearing the future lets the next scheduleRefresh call schedule again.
                scheduledFuture = null;

                POBLog.verbose("POBLooper", "Pausing refresh at %s seconds",
                        formatSeconds(remainingDelayMs));
            }
        } else {
            POBLog.verbose("POBLooper", "Deferring pausing as not yet looped.");
        }
    }
}
