/*
 * Dispatches arg1 by type. For 0 it passes arg1 to e9.OooOOo, and for 1 to m1.d. For any other
 * value it treats arg1 as a y7 and calls its onUIReady.
 */
package app.task;

import com.inmobi.media.e9;
import com.inmobi.media.m1;
import com.ironsource.y7;

/**
 * 一个任务类涵盖多个调用
 */
public final class MultiActionRunnable implements Runnable {
    public final Object arg1;
    public final int type;

    public MultiActionRunnable(Object arg1, int type) {
        this.type = type;
        this.arg1 = arg1;
    }

    @Override
    public void run() {
        switch (type) {
            case 0 -> e9.OooOOo((e9) arg1);
            case 1 -> m1.d((m1) arg1);
            default -> {
                y7 uiLifeCycleListener = (y7) arg1;
                uiLifeCycleListener.onUIReady();
            }
        }
    }
}
