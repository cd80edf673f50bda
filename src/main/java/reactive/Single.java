/*
 * Empty abstract generic class that declares no members.
 */
package reactive;

public abstract class Single<T>
{
}
