/*
 * Runnable that passes its stored message and its loader's eventSink to the static
 * VastLoader.dispatchMessage, with null as the final argument.
 */
package vast.player;

public final class ValueDispatchTask implements Runnable {

    public final String message;

    public final VastLoader loader;

    public ValueDispatchTask(VastLoader loader, String message) {
        this.loader = loader;
        this.message = message;
    }

    @Override
    public final void run() {
        VastLoader vastLoader = this.loader;
        VastLoader.dispatchMessage(vastLoader, this.message, vastLoader.eventSink, null);
    }
}
