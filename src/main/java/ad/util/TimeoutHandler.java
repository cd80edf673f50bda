package ad.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;

import java.util.Timer;

/**
 * Timeout handler which uses {@link Timer} internally to handle timeout and propagates callback
 * to specific listener {@link TimeoutListener}
 * Note: Callback is always invoked on main thread.
 */
public final class TimeoutHandler {

    /**
     * Interface that is used to propagate timeout callback.
     */
    public interface TimeoutListener {

        /**
         * This method will be triggered when specified timespan reached.
         */
        @MainThread
        void onTimeout();
    }

    /**
     * Listener to receive the timeout callback.
     */
    @NonNull
    public final TimeoutListener listener;

    /**
     * Timer for the scheduled timeout task.
     */
    @Nullable
    public Timer timer;

    /**
     * Constructor
     *
     * @param listener : Listener to receive timer callback
     */
    public TimeoutHandler(@NonNull TimeoutListener listener) {
        this.listener = listener;
    }

    /**
     * This method will start timer for given timeout duration.
     *
     * @param timeoutInMillis : scheduling delay time in milliseconds.
     * @return A boolean value whether timer is started or not.
     */
    public boolean startTimer(long timeoutInMillis) {
        boolean isStarted;
        try {
            // Cancels any earlier timer first, so only the latest timeout can fire.
            cancelTimer();
            // Each start creates a new Timer with its own thread, which cancelTimer ends.
            timer = new Timer();
            // A negative delay throws IllegalArgumentException, which is caught below and gives
            // false.
            timer.schedule(new TimeoutTimerTask(this), timeoutInMillis);
            isStarted = true;
        } catch (IllegalArgumentException | IllegalStateException | NullPointerException e) {
            POBLog.debug("POBTimeoutHandler", "Can not start timer task due to %s", e.getMessage());
            cancelTimer();
            isStarted = false;
        }
        return isStarted;

    }

    /**
     * This method will cancel ongoing timer task or terminate associated thread.
     */
    public void cancelTimer() {
        // Does nothing when no timer is set, so it can be called more than once.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
