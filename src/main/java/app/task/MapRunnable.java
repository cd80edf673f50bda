/*
 * Each constructor fixes the type used by run. The g6 constructor leads to g6.d with two strings,
 * and the Map constructor leads to pc.b with a string, the map and an rc.
 */
package app.task;

import com.inmobi.media.g6;
import com.inmobi.media.pc;
import com.inmobi.media.rc;

import java.util.Map;

public final class MapRunnable implements Runnable {
    public final Object arg1;
    public final String arg2;
    public final Object arg3;
    public final int type;

    public MapRunnable(g6 arg1, String arg2, String arg3) {
        this.type = 0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * The String goes into arg2 and the Map into arg1. That keeps arg2 the String for both types,
     * and run casts arg1 back to Map.
     */
    public MapRunnable(String arg1, Map arg2, rc arg3) {
        this.type = 1;
        this.arg2 = arg1;
        this.arg1 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        switch (type) {
            case 0 -> g6.d((g6) arg1, arg2, (String) arg3);
            default -> pc.b(arg2, (Map) arg1, (rc) arg3);
        }
    }
}
