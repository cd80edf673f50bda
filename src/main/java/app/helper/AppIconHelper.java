package app.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work of the app that must not run on the main thread.
 */
public final class AppIconHelper {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AppIconHelper() {
    }
}
