package functions;

/**
 * Turns one value into another; may throw.
 */
public interface Mapper<T, R> {
    R apply(T t) throws Throwable;
}
