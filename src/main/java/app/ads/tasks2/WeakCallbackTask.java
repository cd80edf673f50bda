/*
 * Defers one of two calls behind a Runnable: type 0 passes the target and a WeakReference argument
 * to a_2$k.a, and any other type passes the target and a String to g6.c. Arguments are cast only
 * when run() executes, so a wrong type surfaces then.
 */
package app.ads.tasks2;

import com.inmobi.ads.controllers.a_2;
import com.inmobi.ads.controllers.a_2$k;
import com.inmobi.media.g6;

import java.lang.ref.WeakReference;

public final class WeakCallbackTask implements Runnable {
    // selects which callback run() performs
    public final int type;
    public final Object target;
    public final Object argument;

    public WeakCallbackTask(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                a_2$k.a((a_2) this.target, (WeakReference) this.argument);
                return;
            default:
                g6.c((g6) this.target, (String) this.argument);
                return;
        }
    }
}
