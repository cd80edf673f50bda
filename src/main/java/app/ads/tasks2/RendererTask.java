/*
 * Wraps one target so that a static call on it can be posted as a Runnable: type 0 runs a_2$f.b
 * and any other type runs MraidAdRenderer.OooO0oo. The target must match the type's class, or
 * run() throws ClassCastException.
 */
package app.ads.tasks2;

import com.inmobi.ads.controllers.a_2;
import com.inmobi.ads.controllers.a_2$f;
import com.mobilefuse.sdk.mraid.MraidAdRenderer;

public final class RendererTask implements Runnable {
    // selects which callback run() performs
    public final int type;
    public final Object target;

    public RendererTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                a_2$f.b((a_2) this.target);
                return;
            default:
                MraidAdRenderer.OooO0oo((MraidAdRenderer) this.target);
                return;
        }
    }
}
