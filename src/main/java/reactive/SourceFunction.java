/*
 * Empty generic interface implemented by AbstractSource.
 */
package reactive;

public interface SourceFunction<T>
{
}
