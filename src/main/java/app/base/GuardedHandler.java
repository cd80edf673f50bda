/*
 * Handler bound to the given Looper that holds a BaseActivity2 reference. Each incoming message
 * only checks that this reference is non-null, which throws NullPointerException if it is null,
 * and nothing is read from the message.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

public final class GuardedHandler extends Handler {
    public final BaseActivity2 callback;

    public GuardedHandler(BaseActivity2 callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message message) {
        Objects.requireNonNull(callback);
    }
}
