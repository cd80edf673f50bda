/*
 * Empty abstract base that implements SourceFunction and adds no members.
 */
package reactive;

public abstract class AbstractSource<T> implements SourceFunction<T>
{
}
