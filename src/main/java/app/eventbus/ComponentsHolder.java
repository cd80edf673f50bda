/*
 * Keeps one process-wide holder, created reflectively from AndroidComponentsImpl only when
 * LooperUtils reports a main looper. Each holder pairs a ComponentsConfig with an AdInitHolder.
 */
package app.eventbus;

import androidx.annotation.Nullable;

import app.ads.state.AdInitHolder;

import app.eventbus2.ComponentsConfig;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class ComponentsHolder {
    public static final ComponentsHolder instance = LooperUtils.hasMainLooper()
            ? newInstanceSilently()
            : null;

    @Nullable
    private static  ComponentsHolder newInstanceSilently() {
        try {
            // Any failure, including a missing constructor, yields null, so instance can be null
            // even when a main looper exists.
            return (ComponentsHolder) (Object) AndroidComponentsImpl.class.getConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public final ComponentsConfig config;
    public final AdInitHolder registry;

    public ComponentsHolder(ComponentsConfig config, AdInitHolder registry) {
        this.config = config;
        this.registry = registry;
    }
}
