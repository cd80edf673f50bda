/*
 * Subtype of Source that adds no members of its own.
 */
package reactive;

public interface ExtendedSource<T> extends Source<T>
{
}
