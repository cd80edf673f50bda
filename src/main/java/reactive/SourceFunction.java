package reactive;

/**
 * Declares no methods. AbstractSource implements it.
 */
@FunctionalInterface
public interface SourceFunction<T>
{
}
