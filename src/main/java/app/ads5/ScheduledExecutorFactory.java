/*
 * Firebase ComponentFactory singleton whose create returns ExecutorsRegistrar.OooO0O0.get() and
 * ignores the container. It also holds a static lookup from state numbers to names.
 */
package app.ads5;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ScheduledExecutorFactory implements ComponentFactory {

    public static final ScheduledExecutorFactory INSTANCE = new ScheduledExecutorFactory();

    public static String stateName(int state) {
        if (state == 1) return "NONE";
        if (state == 2) return "READY_TO_LOAD";
        if (state == 3) return "STARTED_LOADING";
        if (state == 4) return "FIRST_AUCTION";
        if (state == 5) return "AUCTION";
        if (state == 6) return "LOADING";
        if (state == 7) return "RELOADING";
        if (state == 8) return "LOADED";
        // Numbers outside 1 to 8 yield the four-letter text "null", not a null reference.
        return "null";
    }

    @Override
    public Object create(ComponentContainer container) {
        return ExecutorsRegistrar.OooO0O0.get();
    }
}
