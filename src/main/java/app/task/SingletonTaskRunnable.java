/*
 * Runnable whose final type picks one static call: 0 runs h2.a(), and any other value runs
 * AdService.OooO0Oo(). ZERO and ONE are shared instances for the two cases.
 */
package app.task;

import com.inmobi.media.h2;
import com.mobilefuse.sdk.AdService;

/**
 * 复用单例任务，本任务无内部资源引用，可复用
 */
public final class SingletonTaskRunnable implements Runnable {
    public final int type;

    public SingletonTaskRunnable(int type) {
        this.type = type;
    }

    public static final SingletonTaskRunnable ZERO = new SingletonTaskRunnable(0);
    public static final SingletonTaskRunnable ONE = new SingletonTaskRunnable(1);

    @Override
    public void run() {
        switch (type) {
            case 0 -> h2.a();
            default -> AdService.OooO0Oo();
        }
    }
}
