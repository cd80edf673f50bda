/*
 * Callback with one method that receives the new visibility state as a boolean.
 */
package mraid.viewability;

public interface VisibilityListener {

    void onVisibilityChanged(boolean isVisible);
}
