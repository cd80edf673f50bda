// Stand-in for Firebase (com.google.firebase, not served here: firebase-common): ExecutorsRegistrar. Field OooO0O0 is
// the shared scheduled executor, made on first use.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {

    public static final Lazy<ScheduledExecutorService> OooO0O0 =
            new Lazy<>(() -> Executors.newSingleThreadScheduledExecutor());

    private ExecutorsRegistrar() {
    }
}
