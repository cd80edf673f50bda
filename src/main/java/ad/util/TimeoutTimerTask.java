package ad.util;

import java.util.TimerTask;

/**
 * Internal class to handle execution of timeout task on timer thread and propagates result back to
 * main thread.
 */
public final class TimeoutTimerTask extends TimerTask {

    public final TimeoutHandler handler;

    public TimeoutTimerTask(TimeoutHandler handler) {
        this.handler = handler;
    }

    /**
     * onTimeout is marked MainThread, so the call is posted from the timer thread; once posted,
     * cancelTimer no longer stops it.
     */
    @Override
    public void run() {
        // Runs on timer thread.
        // Propagate timeout event to main thread.
        AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Runs on main thread
                // Propagate timeout callback to the listener.
                TimeoutTimerTask.this.handler.listener.onTimeout();
            }
        });
    }
}
