/*
 * Runnable whose final type picks one static call: 0 runs fb.a(), and any other value runs o3.y().
 * ZERO and ONE are shared instances.
 */
package app.task;

import com.inmobi.media.fb;
import com.inmobi.media.o3;

/**
 * 复用单例任务，本任务无内部资源引用，可复用
 */
public final class AdTaskRunnable implements Runnable {
    public final int type;

    public AdTaskRunnable(int type) {
        this.type = type;
    }

    public static final AdTaskRunnable ZERO = new AdTaskRunnable(0);
    public static final AdTaskRunnable ONE = new AdTaskRunnable(1);

    @Override
    public void run() {
        switch (type) {
            case 0 -> fb.a();
            default -> o3.y();
        }
    }
}
