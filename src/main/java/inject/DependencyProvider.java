package inject;

/** Hands out a dependency of the auth component when it is first needed. */
public interface DependencyProvider<T> {
    T get();
}
