package forward;

import android.os.Bundle;

/**
 * Hands each bundle it is given on to its delegate.
 */
public final class BundleForwarder {

    /**
     * Takes the bundles handed on.
     */
    public interface Handler {
        void handle(Bundle bundle);
    }

    public final Handler delegate;

    public BundleForwarder(Handler delegate) {
        this.delegate = delegate;
    }
}
