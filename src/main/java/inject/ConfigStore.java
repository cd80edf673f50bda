package inject;

import providers.Provider;

/**
 * Wraps a provider so its value is made once, on the first get(), and shared by every later call.
 */
public final class ConfigStore<T> implements Provider<T> {
    private static final Object UNSET = new Object();

    private final Provider<T> delegate;
    private volatile Object value = UNSET;

    private ConfigStore(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> Provider<T> provider(Provider<T> delegate) {
        if (delegate instanceof ConfigStore) {
            return delegate;
        }
        return new ConfigStore<>(delegate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = delegate.get();
                    value = result;
                }
            }
        }
        return (T) result;
    }
}
