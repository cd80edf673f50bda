package androidx.camera.core;

import com.github.dranorix.utils.action.MiddleAction0;
import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * Hands the billing's purchase-done action to the web page's success callback; kind tells the
 * places that build it apart.
 */
public final class oo00o_2 implements Action0 {
    public final MiddleAction0 action;
    public final int kind;

    public oo00o_2(MiddleAction0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void call() {
        if (action != null) {
            action.call();
        }
    }
}
