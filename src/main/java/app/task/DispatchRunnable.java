/*
 * Holds four untyped arguments and a type, and on run casts them for one of two static calls. Type
 * 0 calls b7.a with (b7, Context, String, u6), and any other value calls xd.b with (e, AdConfig,
 * yd, e5).
 */
package app.task;

import android.content.Context;

import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.b7;
import com.inmobi.media.e;
import com.inmobi.media.e5;
import com.inmobi.media.u6;
import com.inmobi.media.xd;
import com.inmobi.media.yd;

/**
 * 按 type 分派到对应的调用
 */
public final class DispatchRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int type;

    /**
     * Nothing is checked here. Arguments that do not match the chosen type fail with
     * ClassCastException only when run is called.
     */
    public DispatchRunnable(Object arg1, Object arg2, Object arg3, Object arg4, int type) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void run() {
        switch (type) {
            case 0 -> b7.a((b7) arg1, (Context) arg2, (String) arg3, (u6) arg4);
            default -> xd.b((e) arg1, (AdConfig) arg2, (yd) arg3, (e5) arg4);
        }
    }
}
