/*
 * Applies one of two actions to arg1, chosen by type. For 0 it passes arg1 as an m1 to m1.f. For
 * any other value it casts arg1 to ld and sets its OooO0o field to true.
 */
package app.task;

import com.inmobi.media.m1;
import com.ironsource.ld;

public final class LockFlagRunnable implements Runnable {
    public final Object arg1;
    public final int type;

    public LockFlagRunnable(Object arg1, int type) {
        this.type = type;
        this.arg1 = arg1;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0 -> m1.f((m1) arg1);
            default -> {
                ((ld) arg1).OooO0o = true;
            }
        }
    }
}
