package mraid.viewability;

import android.os.Handler;
import android.os.Looper;

/**
 * Watches a view's viewability on a handler of the main thread. Released, it stops watching; its
 * DelayedStopTask ends it for good.
 */
public final class ViewabilityWatcher {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean released;

    public boolean stopped;

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }
}
