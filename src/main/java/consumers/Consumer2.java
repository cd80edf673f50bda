package consumers;

/**
 * Receives one value; may throw.
 */
@FunctionalInterface
public interface Consumer2<T>
{
    void accept(T t) throws Throwable;
}
