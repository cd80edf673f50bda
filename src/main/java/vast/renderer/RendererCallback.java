/*
 * Empty interface; VastRenderer holds an instance in its nullable callback field.
 */
package vast.renderer;

public interface RendererCallback {
}
