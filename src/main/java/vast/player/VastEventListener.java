/*
 * Empty listener type that VastAdDispatcher casts to a concrete type before use.
 */
package vast.player;

public interface VastEventListener {
}
