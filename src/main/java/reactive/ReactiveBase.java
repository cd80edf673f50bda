/*
 * Empty abstract base class that declares no members.
 */
package reactive;

public abstract class ReactiveBase
{
}
