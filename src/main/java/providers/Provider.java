package providers;

/** Hands out a value of the transport runtime's graph. */
public interface Provider<T> {
    T get();
}
