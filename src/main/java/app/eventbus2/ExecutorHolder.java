/*
 * Gives each instance an executor field that starts out pointing at a single cached thread pool
 * shared by all instances.
 */
package app.eventbus2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * use {@code cachedThreadPool}
 * 使用缓存线程池
 */
@SuppressWarnings("ALL")
public final class ExecutorHolder {
    public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    public ExecutorService executor;
    public ExecutorHolder() {
        this.executor = cachedThreadPool;
    }
}
