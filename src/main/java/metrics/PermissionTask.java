package metrics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import providers.Provider;

/** The transport runtime's executor. */
public final class PermissionTask {
    private PermissionTask() {
    }

    /** Hands out a new single-thread executor; AppComponent wraps it so one is shared. */
    public static final class BackgroundExecutor implements Provider<Executor> {
        public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

        @Override
        public Executor get() {
            return Executors.newSingleThreadExecutor();
        }
    }
}
