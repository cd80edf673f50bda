package app.ads;

import app.ads.tasks.AdLoadTask;

/**
 * Merged task class. type 0: FullCustom's load of its house ad, run on the UI thread (the load
 * itself is AdLoadTask's kind 0).
 */
public final class AdTaskRunner implements Runnable {
    public final Object target;
    public final int type;

    public AdTaskRunner(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 0) {
            new AdLoadTask(target, 0).run();
        }
    }
}
