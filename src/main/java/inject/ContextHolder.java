package inject;

import providers.Provider;

/** Hands out the one instance it was built with. */
public final class ContextHolder<T> implements Provider<T> {
    public final T instance;

    public ContextHolder(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
