/*
 * Runnable whose final type picks one static call: 0 runs fb.e(), and any other value runs o3.C().
 * ZERO and ONE are shared instances for the two cases.
 */
package app.task;

import com.inmobi.media.fb;
import com.inmobi.media.o3;

/**
 * 复用单例任务，本任务无内部资源引用，可复用
 */
public final class AdTaskBRunnable implements Runnable {
    public final int type;

    public AdTaskBRunnable(int type) {
        this.type = type;
    }

    public static final AdTaskBRunnable ZERO = new AdTaskBRunnable(0);
    public static final AdTaskBRunnable ONE = new AdTaskBRunnable(1);

    @Override
    public void run() {
        switch (type) {
            case 0 -> fb.e();
            default -> o3.C();
        }
    }
}
