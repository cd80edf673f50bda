/*
 * When run, only sets the watcher's stopped flag; clearing the handler's callbacks is left to
 * release.
 */
package mraid.viewability;

/**
 * Ends a released viewability watcher.
 */
public final class DelayedStopTask implements Runnable {

    public final ViewabilityWatcher watcher;

    public DelayedStopTask(ViewabilityWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.stopped = true;
    }
}
