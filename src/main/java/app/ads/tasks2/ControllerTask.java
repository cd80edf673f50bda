/*
 * Defers one of two calls behind a Runnable: type 0 passes the target and a vc argument to
 * e.OooO00o, and every other type passes the target and the uncast argument to gd.a, with casts
 * done only when run() executes.
 */
package app.ads.tasks2;

import com.inmobi.ads.controllers.e;
import com.inmobi.media.gd;
import com.inmobi.media.vc;

public final class ControllerTask implements Runnable {
    // selects which callback run() performs
    public final int type;
    public final Object target;
    public final Object argument;

    public ControllerTask(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                e.OooO00o((e) this.target, (vc) this.argument);
                return;
            default:
                gd.a((gd) this.target, this.argument);
                return;
        }
    }
}
