/*
 * Adapts a MiddleAction0 to the Action0 interface, so code that takes an Action0 can run it; each
 * call forwards once.
 */
package androidx.camera.camera2.internal.compat.workaround;

import com.github.dranorix.utils.action.MiddleAction0;
import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * Hands the billing's price-update action to the caller's callback.
 */
public final class OooO0O0_2 implements Action0 {
    public final MiddleAction0 action;

    public OooO0O0_2(MiddleAction0 action) {
        this.action = action;
    }

    @Override
    public final void call() {
        // With a null action, call does nothing.
        if (action != null) {
            action.call();
        }
    }
}
