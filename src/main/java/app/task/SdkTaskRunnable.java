/*
 * Runnable whose final type picks one static call: 0 runs g5.c(), and any other value runs o3.E().
 * ZERO and ONE are shared instances for the two cases.
 */
package app.task;

import com.inmobi.media.g5;
import com.inmobi.media.o3;

/**
 * 复用单例任务，本任务无内部资源引用，可复用
 */
public final class SdkTaskRunnable implements Runnable {
    public final int type;

    public SdkTaskRunnable(int type) {
        this.type = type;
    }

    public static final SdkTaskRunnable ZERO = new SdkTaskRunnable(0);
    public static final SdkTaskRunnable ONE = new SdkTaskRunnable(1);

    @Override
    public void run() {
        switch (type) {
            case 0 -> g5.c();
            default -> o3.E();
        }
    }
}
