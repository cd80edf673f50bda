/*
 * Defers a call to d4.a with the stored configLoader, a null second argument and the stored
 * boolean flag.
 */
package app.task;

import com.inmobi.media.d4;

public final class FlagRunnable implements Runnable {
    public final d4 configLoader;
    public final boolean arg;

    public FlagRunnable(d4 configLoader, boolean arg) {
        this.configLoader = configLoader;
        this.arg = arg;
    }

    @Override
    public void run() {
        d4.a(this.configLoader, null, this.arg);
    }
}
