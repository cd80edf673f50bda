/*
 * A stateless Callable, shared through its static instance, whose call returns the static
 * MediaPeriodId.ConfigStore.instance each time it runs.
 */
package app.core2;

import java.util.concurrent.Callable;

import reactive.Scheduler;

import schedulers.MediaPeriodId;

public final class ConfigCallable implements Callable {
    public static final ConfigCallable instance = new ConfigCallable();

    @Override
    public final Object call() {
        Scheduler scheduler = MediaPeriodId.scheduler;
        return MediaPeriodId.ConfigStore.instance;
    }
}
