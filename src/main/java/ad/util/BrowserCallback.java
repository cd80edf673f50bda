package ad.util;

/**
 * Callback interface used by the browser dialog listeners.
 */

public interface BrowserCallback {
}
