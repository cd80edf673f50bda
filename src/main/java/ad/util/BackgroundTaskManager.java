package ad.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * This class runs background tasks on a single-threaded executor.
 */
public final class BackgroundTaskManager {

    // Singleton instance of BackgroundTaskManager
    @Nullable
    public static volatile BackgroundTaskManager instance;

    // Executor service for managing background tasks
    @NonNull
    public final ExecutorService executor;

    // Application context
    @NonNull
    public final Context context;

    @Nullable
    public Future<?> pendingTask;

    /**
     * Initializes the context and creates a single-threaded executor.
     *
     * @param context The context whose application context is kept.
     */
    public BackgroundTaskManager(@NonNull Context context) {
        // Keeps the application context so this long-lived object does not hold a shorter-lived
        // one such as an activity.
        this.context = context.getApplicationContext();
        // One thread means submitted tasks run one at a time, in submission order.
        this.executor = Executors.newSingleThreadExecutor();
    }

}
