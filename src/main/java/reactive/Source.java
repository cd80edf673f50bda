/*
 * Empty generic interface that ExtendedSource extends.
 */
package reactive;

public interface Source<T>
{
}
